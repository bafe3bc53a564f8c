/*
 * Inflates or attaches the reward ranking list layout and keeps typed references to its refresh
 * container, list, status view and a nested binding for the bottom bar. Both inflate overloads end
 * in bind. bind resolves each required id in a fixed order and fails on the first one missing, so
 * every view field of a returned instance has been found.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private. The fields are final, so a
 * binding stays tied to the one view tree it was bound to.
 */
public final class LiveRoomRewardRankingListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  /**
   * Holds a binding rather than a view, because the bottom bar is an included layout whose own
   * children are resolved by LiveRoomRewardRankingLayoutBinding.
   */
  @NonNull
  public final LiveRoomRewardRankingLayoutBinding rewardRankingBarBottom;

  private LiveRoomRewardRankingListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView baseStateContainer,
      @NonNull LiveRoomRewardRankingLayoutBinding rewardRankingBarBottom) {
    this.rootView = rootView;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
    this.rewardRankingBarBottom = rewardRankingBarBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while still returning the layout's own root view. With true, it would return the
    // parent, and bind would look in the wrong tree. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_room_reward_ranking_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this labelled block leaves the missing
    // view's id for the error below. If base_state_container fails, for example, that id is
    // reported even though the first two lookups succeeded.
    missingId: {
      id = R.id.base_refresh_layout;
      SmartRefreshLayout baseRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView baseRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (baseRefreshList == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView baseStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseStateContainer == null) {
        break missingId;
      }

      id = R.id.reward_ranking_bar_bottom;
      View rewardRankingBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (rewardRankingBarBottom == null) {
        break missingId;
      }
      // The included bar is bound only after its root view is found, and its inner views are
      // looked up by that class's bind.
      LiveRoomRewardRankingLayoutBinding binding_rewardRankingBarBottom = LiveRoomRewardRankingLayoutBinding.bind(rewardRankingBarBottom);

      // Casting rootView assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new LiveRoomRewardRankingListLayoutBinding((LinearLayout) rootView, baseRefreshLayout,
          baseRefreshList, baseStateContainer, binding_rewardRankingBarBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example ending in id/base_refresh_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
