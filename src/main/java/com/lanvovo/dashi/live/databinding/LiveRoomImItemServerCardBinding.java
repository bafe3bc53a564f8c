/*
 * Binds the live_room_im_item_server_card layout, a ConstraintLayout root, to eight typed fields:
 * four guidelines, the avatar LImageView, the avatar-wear image, the name text and the role image.
 * It holds the same user and guideline views as the reward-card binding but none of that binding's
 * reward text views. inflate creates the tree and passes its root to bind. bind looks up the eight
 * children in alphabetical ID order and throws on the first one that is missing.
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

public final class LiveRoomImItemServerCardBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so that getRoot returns that type without a cast at call sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  private LiveRoomImItemServerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull LImageView userAvatar, @NonNull ImageView userAvatarWear,
      @NonNull TextView userName, @NonNull ImageView userRole) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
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
  public static LiveRoomImItemServerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so there are no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemServerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent alone decides whether addView runs, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.live_room_im_item_server_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemServerCardBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes right before its lookup, so a break leaves id on the view that
    // was not found. For example, if user_avatar is missing, the four guidelines pass and the
    // message names user_avatar.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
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

      // Reached only when all eight lookups returned non-null. The cast assumes rootView is the
      // layout's ConstraintLayout root.
      return new LiveRoomImItemServerCardBinding((ConstraintLayout) rootView, bottomGuideline,
          leftGuideline, rightGuideline, topGuideline, userAvatar, userAvatarWear, userName,
          userRole);
    }
    // The message gives the full resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
