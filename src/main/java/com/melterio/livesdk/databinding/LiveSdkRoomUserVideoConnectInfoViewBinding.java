/*
 * Binds the video-connect info layout, whose root is a LinearLayout, to one object holding typed
 * references to its views. inflate builds the view tree and passes its root to bind. bind checks
 * eleven children by id, including a TXCloudVideoView, an SVGAImageView and the local
 * ClipFrameLayout. It stores them with the root in an immutable holder. One field,
 * containerLayout, is not a child at all but the root itself.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.melterio.livesdk.R;
import com.melterio.livesdk.view.live.ClipFrameLayout;

/**
 * Every public field is set once by the private constructor after bind has resolved it, so none is
 * null.
 */
public final class LiveSdkRoomUserVideoConnectInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  /**
   * This field refers to the same object that getRoot() returns, so changes through either one
   * affect the same view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ClipFrameLayout flSmallVideoView;

  @NonNull
  public final ImageView ivCameraState;

  @NonNull
  public final ImageView ivRotateCamera;

  @NonNull
  public final LinearLayout llVideoConnectTool;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final BLTextView seatNumTv;

  @NonNull
  public final TXCloudVideoView smallVideoView;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView userMicIv;

  private LiveSdkRoomUserVideoConnectInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarIv, @NonNull LinearLayout containerLayout,
      @NonNull ClipFrameLayout flSmallVideoView, @NonNull ImageView ivCameraState,
      @NonNull ImageView ivRotateCamera, @NonNull LinearLayout llVideoConnectTool,
      @NonNull TextView nameTv, @NonNull BLTextView seatNumTv,
      @NonNull TXCloudVideoView smallVideoView, @NonNull SVGAImageView svgaImageView,
      @NonNull TextView timeTv, @NonNull ImageView userMicIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.containerLayout = containerLayout;
    this.flSmallVideoView = flSmallVideoView;
    this.ivCameraState = ivCameraState;
    this.ivRotateCamera = ivRotateCamera;
    this.llVideoConnectTool = llVideoConnectTool;
    this.nameTv = nameTv;
    this.seatNumTv = seatNumTv;
    this.smallVideoView = smallVideoView;
    this.svgaImageView = svgaImageView;
    this.timeTv = timeTv;
    this.userMicIv = userMicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomUserVideoConnectInfoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params are not resolved and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomUserVideoConnectInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated LinearLayout instead of
    // the parent. The parent is still used to generate layout params, and attaching happens just
    // below.
    View root = inflater.inflate(R.layout.live_sdk_room_user_video_connect_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomUserVideoConnectInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing; id then names it.
    int id;
    missingId: {
      // Checks run top to bottom, and the first missing id stops bind. For example, if timeTv and
      // userMicIv are both absent, only timeTv is named.
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // No lookup is done here because the field is the root itself, so it can never be reported
      // as missing. The cast runs after the avatarIv check. If avatarIv is present and the root is
      // not a LinearLayout, bind throws ClassCastException here, before any of the later children
      // are checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.flSmallVideoView;
      ClipFrameLayout flSmallVideoView = ViewBindings.findChildViewById(rootView, id);
      if (flSmallVideoView == null) {
        break missingId;
      }

      id = R.id.ivCameraState;
      ImageView ivCameraState = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraState == null) {
        break missingId;
      }

      id = R.id.ivRotateCamera;
      ImageView ivRotateCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateCamera == null) {
        break missingId;
      }

      id = R.id.llVideoConnectTool;
      // If another view type uses this id, the assignment throws ClassCastException rather than
      // returning null. This applies to every typed lookup in this method.
      LinearLayout llVideoConnectTool = ViewBindings.findChildViewById(rootView, id);
      if (llVideoConnectTool == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.seatNumTv;
      BLTextView seatNumTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNumTv == null) {
        break missingId;
      }

      id = R.id.smallVideoView;
      // The video view has to exist for bind to succeed. This layout has no optional children.
      TXCloudVideoView smallVideoView = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoView == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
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

      // The same root is cast again and passed both as the private root and as containerLayout.
      // Both arguments therefore refer to one object.
      return new LiveSdkRoomUserVideoConnectInfoViewBinding((LinearLayout) rootView, avatarIv,
          containerLayout, flSmallVideoView, ivCameraState, ivRotateCamera, llVideoConnectTool,
          nameTv, seatNumTv, smallVideoView, svgaImageView, timeTv, userMicIv);
    }
    // Reached only after a break, with id set to the child that was not found. The resource name
    // of that id becomes the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
