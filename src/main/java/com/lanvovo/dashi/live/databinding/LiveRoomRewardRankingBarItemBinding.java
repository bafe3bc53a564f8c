/*
 * Binds the two ImageView children of the live_room_reward_ranking_bar_item layout under a
 * RelativeLayout root. inflate creates the view tree and passes its root to bind, which looks up
 * avatar and then avatar_wear and throws if either is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomRewardRankingBarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * avatar is looked up before avatarWear, so when both are missing the error names avatar.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarWear;

  private LiveRoomRewardRankingBarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarWear) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarWear = avatarWear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout parameters from that parent
    // without adding the root to it.
    View root = inflater.inflate(R.layout.live_room_reward_ranking_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingBarItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_wear;
      ImageView avatarWear = ViewBindings.findChildViewById(rootView, id);
      if (avatarWear == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new LiveRoomRewardRankingBarItemBinding((RelativeLayout) rootView, avatar, avatarWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
