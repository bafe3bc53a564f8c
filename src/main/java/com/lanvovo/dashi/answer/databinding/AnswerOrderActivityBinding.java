/*
 * Binds the answer_order_activity layout, whose root LinearLayout is itself exposed as
 * contentLayout, plus three child views found by id. inflate creates the tree and passes it to
 * bind. bind checks the children in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class AnswerOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Same object as the private root, since bind assigns the cast root view to this field too.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final ControllerTab tabLayout;

  @NonNull
  public final ControllerViewPager viewPager;

  private AnswerOrderActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView helpTv,
      @NonNull ControllerTab tabLayout, @NonNull ControllerViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.helpTv = helpTv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AnswerOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the single-argument path, inflating against parent generates layout params for it.
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.answer_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerOrderActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing id can be reported.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.helpTv;
      TextView helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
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

      return new AnswerOrderActivityBinding((LinearLayout) rootView, contentLayout, helpTv,
          tabLayout, viewPager);
    }
    // id still holds the lookup that returned null, for example R.id.view_pager when only the
    // pager is missing. Its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
