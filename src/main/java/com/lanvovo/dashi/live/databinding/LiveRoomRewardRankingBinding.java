/*
 * Exposes the close image, container, divider, tab strip, top area and pager of the
 * live_room_reward_ranking layout, rooted at a LinearLayout. Every instance is built through bind,
 * reached either directly or after inflate builds the tree, and bind needs all six children
 * present before it returns. The tab and pager fields are separate references, and nothing here
 * links them, so any coupling between ControllerTab and ControllerViewPager happens in code that
 * uses this binding.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.Divider;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class LiveRoomRewardRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ControllerTab tabLayout;

  /**
   * Typed as a plain View, so callers get only View methods through this field unless they cast.
   */
  @NonNull
  public final View topContainer;

  @NonNull
  public final ControllerViewPager viewPager;

  private LiveRoomRewardRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout container, @NonNull Divider divider,
      @NonNull ControllerTab tabLayout, @NonNull View topContainer,
      @NonNull ControllerViewPager viewPager) {
    // Reached only from bind, once all six lookups have returned non-null views.
    this.rootView = rootView;
    this.close = close;
    this.container = container;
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
  public static LiveRoomRewardRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent is applied below with addView.
    View root = inflater.inflate(R.layout.live_room_reward_ranking, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // close is checked first and view_pager last, so the reported id is always the earliest
    // missing one in that sequence.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LiveRoomRewardRankingBinding((LinearLayout) rootView, close, container, divider,
          tabLayout, topContainer, viewPager);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
