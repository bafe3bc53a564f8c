/*
 * Binds the live_sdk_invite_reward_item layout. bind looks up an avatar block (clAvatar) and a
 * title block (llTitle), wrapping each in its own nested binding. It then finds the reward
 * description, reward-now and reward-title text views and builds one instance around the
 * ConstraintLayout root. Both inflate overloads produce the tree and defer to bind, so both routes
 * share the same checks.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkInviteRewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveSdkCommonAvatarLayoutBinding avatarLayout;

  @NonNull
  public final TextView rewardDesc;

  @NonNull
  public final BLTextView rewardNow;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding titleLayout;

  /**
   * Arguments come in a different order from the field declarations, with titleLayout second; bind
   * passes them in this order.
   */
  private LiveSdkInviteRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveSdkCommonAvatarLayoutBinding avatarLayout,
      @NonNull LiveSdkAnchorCommonTitleLayoutBinding titleLayout, @NonNull TextView rewardDesc,
      @NonNull BLTextView rewardNow, @NonNull TextView rewardTitle) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.rewardDesc = rewardDesc;
    this.rewardNow = rewardNow;
    this.rewardTitle = rewardTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkInviteRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkInviteRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_invite_reward_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkInviteRewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run avatar, title, then the three text views; if one is missing, the views after
      // it are not checked and only that one id is reported.
      id = R.id.clAvatar;
      View clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }
      // The avatar block is bound before the title lookup, so the nested binding's own checks run
      // before later ids here are checked.
      LiveSdkCommonAvatarLayoutBinding avatarLayout = LiveSdkCommonAvatarLayoutBinding.bind(clAvatar);

      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LiveSdkAnchorCommonTitleLayoutBinding titleLayout = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      id = R.id.tvRewardDesc;
      TextView rewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardDesc == null) {
        break missingId;
      }

      id = R.id.tvRewardNow;
      BLTextView rewardNow = ViewBindings.findChildViewById(rootView, id);
      if (rewardNow == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LiveSdkInviteRewardItemBinding((ConstraintLayout) rootView, avatarLayout,
          titleLayout, rewardDesc, rewardNow, rewardTitle);
    }
    // id still holds the id of the failed lookup, e.g. tvRewardNow if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
