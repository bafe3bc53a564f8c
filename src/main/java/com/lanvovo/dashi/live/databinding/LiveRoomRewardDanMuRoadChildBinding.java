/*
 * Wraps the live_room_reward_dan_mu_road_child layout, whose FrameLayout root holds one
 * RewardDanMuView, and exposes that view as danMuView. bind throws if the view is missing.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuView;

public final class LiveRoomRewardDanMuRoadChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RewardDanMuView danMuView;

  private LiveRoomRewardDanMuRoadChildBinding(@NonNull FrameLayout rootLayout,
      @NonNull RewardDanMuView danMuView) {
    this.rootLayout = rootLayout;
    this.danMuView = danMuView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomRewardDanMuRoadChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardDanMuRoadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_room_reward_dan_mu_road_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardDanMuRoadChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // danMuView comes from the ID reward_dan_mu_view. It is the only required child, so the
      // missing-view error can only name this ID.
      id = R.id.reward_dan_mu_view;
      RewardDanMuView danMuView = ViewBindings.findChildViewById(rootView, id);
      if (danMuView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new LiveRoomRewardDanMuRoadChildBinding((FrameLayout) rootView, danMuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
