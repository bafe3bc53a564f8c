/*
 * Binds the reward card layout: inflate builds the view tree and hands it to bind, which finds
 * eleven named children under the ConstraintLayout root and keeps them, with the root, in one
 * holder of final fields. The constructor is private, so bind is the only way to get an instance,
 * and an instance exists only when every lookup found its view. Callers fill the card through the
 * public fields and place it through getRoot. If a required child is absent, binding throws
 * instead of returning a partly filled holder.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomImVideoItemRewardCardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field points at the view inside the root's tree that bind found once, so a change
   * made through the field shows on the card itself.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView goReward;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  private LiveRoomImVideoItemRewardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView goReward,
      @NonNull Guideline leftGuideline, @NonNull TextView rewardText,
      @NonNull TextView rewardTitle, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull ImageView userAvatar,
      @NonNull ImageView userAvatarWear, @NonNull TextView userName, @NonNull ImageView userRole) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.goReward = goReward;
    this.leftGuideline = leftGuideline;
    this.rewardText = rewardText;
    this.rewardTitle = rewardTitle;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
    this.userName = userName;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImVideoItemRewardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemRewardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it, while attaching is done by
    // the next step. A caller passing true must also pass a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.live_room_im_video_item_reward_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a child is missing, the exception is thrown while the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static LiveRoomImVideoItemRewardCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the view it looked
    // for. The checks run in alphabetical id order, so with both go_reward and user_name absent,
    // only go_reward is named.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.go_reward;
      TextView goReward = ViewBindings.findChildViewById(rootView, id);
      if (goReward == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.reward_title;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      ImageView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // The cast happens only after all eleven lookups pass, so a root of the wrong class fails
      // with ClassCastException rather than the missing-view message.
      return new LiveRoomImVideoItemRewardCardBinding((ConstraintLayout) rootView, bottomGuideline,
          goReward, leftGuideline, rewardText, rewardTitle, rightGuideline, topGuideline,
          userAvatar, userAvatarWear, userName, userRole);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, a layout
    // without go_reward gives a message ending in id/go_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
