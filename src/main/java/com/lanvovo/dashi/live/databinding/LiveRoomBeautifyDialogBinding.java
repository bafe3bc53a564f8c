/*
 * Binds the beautify dialog layout to typed fields. inflate builds the view tree from
 * live_room_beautify_dialog, then bind finds six children by ID under the ConstraintLayout root
 * and hands them to the private constructor. Callers reach the views only through the public final
 * fields and getRoot, so each field is set once, at construction, to a view that was found. If any
 * required child is absent, bind throws before an instance exists, so a partly bound object is
 * never returned.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.ProgressBarView;
import com.talvavan.lingjidashi.base.lib.view.ToggleButton;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView;

public final class LiveRoomBeautifyDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot. bind casts the given
   * view to ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView vOpen;

  @NonNull
  public final ProgressBarView vProgressBar;

  @NonNull
  public final ToolBoxRecyclerView vRv;

  @NonNull
  public final ToggleButton vSwitchButton;

  @NonNull
  public final TextView vTitle;

  private LiveRoomBeautifyDialogBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout bottom,
                                        @NonNull TextView vOpen,
                                        @NonNull ProgressBarView vProgressBar,
                                        @NonNull ToolBoxRecyclerView vRv,
                                        @NonNull ToggleButton vSwitchButton,
                                        @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.vOpen = vOpen;
    this.vProgressBar = vProgressBar;
    this.vRv = vRv;
    this.vSwitchButton = vSwitchButton;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBeautifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBeautifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot stays false lets the inflater build layout params for
    // that parent without adding the view. The add happens on the next step, so parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_room_beautify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBeautifyDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that failed. For example, if vProgressBar is missing, id equals
    // R.id.vProgressBar at the break, vRv and the views after it are never searched, and the
    // message names that resource.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.vOpen;
      TextView vOpen = ViewBindings.findChildViewById(rootView, id);
      if (vOpen == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBarView vProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vRv;
      ToolBoxRecyclerView vRv = ViewBindings.findChildViewById(rootView, id);
      if (vRv == null) {
        break missingId;
      }

      id = R.id.vSwitchButton;
      ToggleButton vSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchButton == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      return new LiveRoomBeautifyDialogBinding((ConstraintLayout) rootView, bottom, vOpen,
          vProgressBar, vRv, vSwitchButton, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
