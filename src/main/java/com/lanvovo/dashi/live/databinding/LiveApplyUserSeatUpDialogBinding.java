/*
 * Binds the live_apply_user_seat_up_dialog layout, whose root is a ConstraintLayout, to an
 * LImageView and three TextViews. bind checks each child by id and throws on the first one that is
 * absent. inflate only inflates the layout and optionally attaches it before calling bind.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveApplyUserSeatUpDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot() returns it without a cast, and bind needs the inflated
   * root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  private LiveApplyUserSeatUpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView avatar, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyUserSeatUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyUserSeatUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it; attaching happens below, so
    // bind runs on the same root either way.
    View root = inflater.inflate(R.layout.live_apply_user_seat_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyUserSeatUpDialogBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup so that, after a break, it holds the id of the failed
    // lookup. For example, a layout lacking confirm fails on the third check and reports confirm.
    missingId: {
      id = R.id.avatar;
      LImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new LiveApplyUserSeatUpDialogBinding((ConstraintLayout) rootView, avatar, cancel,
          confirm, content);
    }
    // A binding is never returned partly filled: reaching this line means one of the four lookups
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
