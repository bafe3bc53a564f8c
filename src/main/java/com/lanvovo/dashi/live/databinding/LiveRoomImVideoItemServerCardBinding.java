/*
 * Binds the server card layout. inflate produces the tree and bind collects eight required
 * children (four guidelines, two avatar images, the name text and the role image) into an
 * immutable holder. The private constructor is reached only from bind, so every field of an
 * instance is non-null. Unlike the reward card, this one has no reward texts or go_reward view.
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

public final class LiveRoomImVideoItemServerCardBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot. Because of the cast in bind, the root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are plain references to views in the bound tree. Binding again gives a new
   * holder rather than updating this one.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline leftGuideline;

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

  private LiveRoomImVideoItemServerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull ImageView userAvatar, @NonNull ImageView userAvatarWear, @NonNull TextView userName,
      @NonNull ImageView userRole) {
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
  public static LiveRoomImVideoItemServerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the root's layout_ attributes get no
    // container to resolve against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemServerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done by hand below. This lets the parent supply
    // layout params even when the caller does not want the view added.
    View root = inflater.inflate(R.layout.live_room_im_video_item_server_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImVideoItemServerCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The eight lookups run in alphabetical id order. If top_guideline and user_role are both
    // absent, the block exits at top_guideline and user_role is never checked.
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

      // The root is cast only once every child has been found, so a missing child is reported
      // before any problem with the root's class.
      return new LiveRoomImVideoItemServerCardBinding((ConstraintLayout) rootView, bottomGuideline,
          leftGuideline, rightGuideline, topGuideline, userAvatar, userAvatarWear, userName,
          userRole);
    }
    // The message names the id the failed lookup left in id, as a package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
