/*
 * Binds the live_room_im_item_reward_card layout, whose root is a ConstraintLayout, to eleven
 * typed fields: four guidelines, four text views, two image views and one LImageView. Inflation
 * builds the tree, optionally attaches it to a parent, and hands the root to bind. bind finds each
 * child by ID in alphabetical order of the IDs and constructs the binding only once all eleven are
 * present. The first ID that cannot be found is reported in a NullPointerException, so no partly
 * filled binding is ever returned.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomImItemRewardCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up and kept like any other child, so each of the four must carry its ID
   * in the layout or bind fails.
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

  /**
   * Typed as LImageView rather than ImageView, so the view found under user_avatar must be that
   * class or a subclass. The generic result of findChildViewById is cast at the assignment in
   * bind.
   */
  @NonNull
  public final LImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  private LiveRoomImItemRewardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView goReward,
      @NonNull Guideline leftGuideline, @NonNull TextView rewardText,
      @NonNull TextView rewardTitle, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull LImageView userAvatar,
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
  public static LiveRoomImItemRewardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML get no parent to resolve
    // against. The root also stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemRewardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and addView is a separate step. That step needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_im_item_reward_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemRewardCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the message. If both go_reward and user_name are missing, id still
    // holds go_reward at the break, so only that name is reported.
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
      LImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the view passed to bind to be the layout's ConstraintLayout root.
      // Binding a child view or another layout type throws ClassCastException.
      return new LiveRoomImItemRewardCardBinding((ConstraintLayout) rootView, bottomGuideline,
          goReward, leftGuideline, rewardText, rewardTitle, rightGuideline, topGuideline, userAvatar,
          userAvatarWear, userName, userRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
