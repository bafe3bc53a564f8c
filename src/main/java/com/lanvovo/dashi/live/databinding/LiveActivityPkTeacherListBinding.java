/*
 * Binds the live_activity_pk_teacher_list layout, whose root is a LinearLayout, to six typed child
 * views, among them a ControllerTab and a ControllerViewPager. Both inflate overloads end in bind,
 * which resolves the children in a fixed order and throws on the first absent one. A binding
 * object therefore exists only when all six were found. The fields are final and set once in the
 * private constructor, so they stay tied to this one view tree.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class LiveActivityPkTeacherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View outContainer;

  @NonNull
  public final ControllerTab tabLayout;

  @NonNull
  public final ControllerViewPager viewPager;

  private LiveActivityPkTeacherListBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose, @NonNull View outContainer,
      @NonNull ControllerTab tabLayout, @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.outContainer = outContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPkTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPkTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params built for that
    // parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.live_activity_pk_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPkTeacherListBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw, with id still holding the resource it
    // was looking for. For example, if tab_layout is absent, the four earlier lookups succeed and
    // the message names tab_layout.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.out_container;
      View outContainer = ViewBindings.findChildViewById(rootView, id);
      if (outContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ControllerTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ControllerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LiveActivityPkTeacherListBinding((LinearLayout) rootView, bgView, flContainer,
          ivClose, outContainer, tabLayout, viewPager);
    }
    // getResourceName yields the package-qualified name of the id, in the form package:type/entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
