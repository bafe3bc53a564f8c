/*
 * Gives typed access to the views of the live_live_manage_dialog_activity layout, so callers don't
 * repeat id lookups. Callers either use an inflate method, which builds the layout and passes the
 * new root to bind, or pass an already inflated root straight to bind. bind looks up the divider,
 * tab layout, top container and view pager in that order. It builds the binding only when all four
 * exist; otherwise it throws with the name of the first id it could not find.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.Divider;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class LiveLiveManageDialogActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout; bind casts the given root to that
   * type, so a root of another type fails with ClassCastException once all four children are
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ControllerTab tabLayout;

  @NonNull
  public final View topContainer;

  @NonNull
  public final ControllerViewPager viewPager;

  private LiveLiveManageDialogActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Divider divider, @NonNull ControllerTab tabLayout, @NonNull View topContainer,
      @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.topContainer = topContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLiveManageDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLiveManageDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to the
    // parent without adding the view; the view is added explicitly below. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.live_live_manage_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLiveManageDialogActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ControllerTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_container;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ControllerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LiveLiveManageDialogActivityBinding((LinearLayout) rootView, divider, tabLayout,
          topContainer, viewPager);
    }
    // getResourceName turns the integer id into its full resource name, so a layout missing
    // tab_layout yields a message ending in "id/tab_layout", even if view_pager is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
