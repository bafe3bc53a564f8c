/*
 * Binds the avatar layout's root ConstraintLayout and its two ImageViews, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads end in bind, which looks up
 * each child by id and either builds the holder or throws with the first absent id. bind casts the
 * root to ConstraintLayout, so it must receive a view from this layout.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkCommonAvatarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.ivAvatar and never null once construction succeeds.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * Found under R.id.ivAvatarWear, after the avatar image has been found.
   */
  @NonNull
  public final ImageView avatarWearImage;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private LiveSdkCommonAvatarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView avatarWearImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarWearImage = avatarWearImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkCommonAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkCommonAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when a parent is given, so the parent only supplies layout
    // params and the attaching happens below.
    View root = inflater.inflate(R.layout.live_sdk_common_avatar_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkCommonAvatarLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed.
      id = R.id.ivAvatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivAvatarWear;
      ImageView avatarWearImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarWearImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new LiveSdkCommonAvatarLayoutBinding((ConstraintLayout) rootView, avatarImage,
          avatarWearImage);
    }
    // getResourceName turns the int id into its full resource name, in the form package:id/name,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
