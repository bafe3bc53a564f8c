/*
 * Holds the two TextViews of the live_room_reward_ranking_layout layout, go_reward and
 * reward_ranking_tips, inside a LinearLayout root. inflate builds the tree and always goes through
 * bind, which checks go_reward and then reward_ranking_tips before it constructs the instance.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomRewardRankingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goReward;

  @NonNull
  public final TextView rewardRankingTips;

  private LiveRoomRewardRankingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goReward, @NonNull TextView rewardRankingTips) {
    this.rootView = rootView;
    this.goReward = goReward;
    this.rewardRankingTips = rewardRankingTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_reward_ranking_layout, parent, false);
    if (attachToParent) {
      // With a null parent this throws NullPointerException, and since bind runs afterwards, a
      // missing child is reported only after the root has been added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.go_reward;
      TextView goReward = ViewBindings.findChildViewById(rootView, id);
      if (goReward == null) {
        break missingId;
      }

      id = R.id.reward_ranking_tips;
      TextView rewardRankingTips = ViewBindings.findChildViewById(rootView, id);
      if (rewardRankingTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LiveRoomRewardRankingLayoutBinding((LinearLayout) rootView, goReward,
          rewardRankingTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of whichever of the two ids was not found first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
