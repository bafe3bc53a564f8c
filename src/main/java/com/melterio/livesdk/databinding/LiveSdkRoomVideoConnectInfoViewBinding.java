/*
 * Binds the video-connect info layout, whose root is a ConstraintLayout, to typed references.
 * inflate creates the view tree and passes its root to bind. bind looks up eight children by id,
 * including centerLayout, a TXCloudVideoView and an SVGAImageView, and builds an immutable holder
 * around them. containerLayout is the root itself rather than a looked-up child, so it is always
 * present once the cast succeeds. A missing child makes bind throw, naming that child's resource.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.melterio.livesdk.R;
import com.melterio.livesdk.view.live.ClipFrameLayout;

/**
 * The constructor is private, and bind calls it only after every lookup has succeeded, so all
 * public fields are non-null.
 */
public final class LiveSdkRoomVideoConnectInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ConstraintLayout centerLayout;

  /**
   * This field and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ClipFrameLayout flSmallVideoView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TXCloudVideoView smallVideoView;

  @NonNull
  public final SVGAImageView svgaAvatarImageView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView userMicIv;

  private LiveSdkRoomVideoConnectInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarIv, @NonNull ConstraintLayout centerLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull ClipFrameLayout flSmallVideoView,
      @NonNull TextView nameTv, @NonNull TXCloudVideoView smallVideoView,
      @NonNull SVGAImageView svgaAvatarImageView, @NonNull TextView timeTv,
      @NonNull ImageView userMicIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.centerLayout = centerLayout;
    this.containerLayout = containerLayout;
    this.flSmallVideoView = flSmallVideoView;
    this.nameTv = nameTv;
    this.smallVideoView = smallVideoView;
    this.svgaAvatarImageView = svgaAvatarImageView;
    this.timeTv = timeTv;
    this.userMicIv = userMicIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomVideoConnectInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params are not applied until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomVideoConnectInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the result is the inflated root and not the parent,
    // which bind needs. The parent still shapes the layout params before the manual addView below.
    View root = inflater.inflate(R.layout.live_sdk_room_video_connect_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomVideoConnectInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing; id then names it.
    int id;
    missingId: {
      // The order of checks decides which id is reported. For example, if avatarIv is present and
      // center_layout is missing, the message names center_layout even if later views are missing
      // too.
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // The resource id is written center_layout, while the field is centerLayout.
      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      // This is the root itself, so no lookup or missing-view check is needed. The cast runs after
      // the first two lookups. With those present and a root that is not a ConstraintLayout, bind
      // throws ClassCastException here instead of checking the remaining children.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.flSmallVideoView;
      ClipFrameLayout flSmallVideoView = ViewBindings.findChildViewById(rootView, id);
      if (flSmallVideoView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.smallVideoView;
      // If a view with this id is not a TXCloudVideoView, this assignment throws
      // ClassCastException instead of returning null and breaking.
      TXCloudVideoView smallVideoView = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoView == null) {
        break missingId;
      }

      id = R.id.svgaAvatarImageView;
      SVGAImageView svgaAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatarImageView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userMicIv;
      ImageView userMicIv = ViewBindings.findChildViewById(rootView, id);
      if (userMicIv == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as containerLayout, which are
      // the same object.
      return new LiveSdkRoomVideoConnectInfoViewBinding((ConstraintLayout) rootView, avatarIv,
          centerLayout, containerLayout, flSmallVideoView, nameTv, smallVideoView,
          svgaAvatarImageView, timeTv, userMicIv);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
