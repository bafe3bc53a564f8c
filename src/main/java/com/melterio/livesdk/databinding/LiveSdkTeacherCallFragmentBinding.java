/*
 * Binds the live_sdk_teacher_call_fragment layout, a BLConstraintLayout root, to typed fields for
 * a call screen. These cover audio and video call menus, big and small video views with matching
 * avatar and name views, network and notification text, status and tip text, and a minimize icon.
 * The inflate overloads inflate the layout and pass the root to bind. bind resolves twenty
 * required children by id in the order written and stops at the first one missing. It then throws
 * a NullPointerException naming that id, so no binding is ever built with an absent view.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.melterio.livesdk.R;
import com.melterio.livesdk.view.call.AudioCallMenuView;
import com.melterio.livesdk.view.CallNetStateView;
import com.melterio.livesdk.view.call.VideoCallMenuView;

public final class LiveSdkTeacherCallFragmentBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AudioCallMenuView audioCallMenuView;

  /**
   * Bound from id avatarIv.
   */
  @NonNull
  public final BLImageView avatarImage;

  /**
   * Bound from id bigAvatarIv.
   */
  @NonNull
  public final BLImageView bigAvatarImage;

  /**
   * Bound from id bigNameTv.
   */
  @NonNull
  public final TextView bigNameText;

  @NonNull
  public final TXCloudVideoView bigVideoView;

  /**
   * Bound from id call_action_layout, the one id here written with underscores.
   */
  @NonNull
  public final LinearLayout callActionLayout;

  @NonNull
  public final CallNetStateView callNetStateView;

  /**
   * Bound from id callNotificationTv.
   */
  @NonNull
  public final BLTextView callNotificationText;

  /**
   * Bound from id callStatusIconIv.
   */
  @NonNull
  public final ImageView callStatusIcon;

  /**
   * Bound from id callTipTv.
   */
  @NonNull
  public final TextView callTipText;

  /**
   * Bound from id callWaitTipTv.
   */
  @NonNull
  public final TextView callWaitTipText;

  /**
   * Bound from id minimumIv.
   */
  @NonNull
  public final ImageView minimumIcon;

  /**
   * Bound from id myNetworkTv.
   */
  @NonNull
  public final BLTextView myNetworkText;

  /**
   * Bound from id nameTv, which is separate from bigNameTv and smallNameTv.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Bound from id smallAvatarIv; typed as a plain ImageView, unlike the two BLImageView avatars.
   */
  @NonNull
  public final ImageView smallAvatarImage;

  /**
   * Bound from id smallLy.
   */
  @NonNull
  public final RelativeLayout smallLayout;

  /**
   * Bound from id smallNameTv.
   */
  @NonNull
  public final TextView smallNameText;

  @NonNull
  public final TXCloudVideoView smallVideoView;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final VideoCallMenuView videoCallMenuView;

  /**
   * Private, so instances come only from bind after every view has been found. Each argument is
   * stored as given.
   */
  private LiveSdkTeacherCallFragmentBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AudioCallMenuView audioCallMenuView, @NonNull BLImageView avatarImage,
      @NonNull BLImageView bigAvatarImage, @NonNull TextView bigNameText,
      @NonNull TXCloudVideoView bigVideoView, @NonNull LinearLayout callActionLayout,
      @NonNull CallNetStateView callNetStateView, @NonNull BLTextView callNotificationText,
      @NonNull ImageView callStatusIcon, @NonNull TextView callTipText,
      @NonNull TextView callWaitTipText, @NonNull ImageView minimumIcon,
      @NonNull BLTextView myNetworkText, @NonNull TextView nameText,
      @NonNull ImageView smallAvatarImage, @NonNull RelativeLayout smallLayout,
      @NonNull TextView smallNameText, @NonNull TXCloudVideoView smallVideoView,
      @NonNull View statusBarView, @NonNull VideoCallMenuView videoCallMenuView) {
    this.rootView = rootView;
    this.audioCallMenuView = audioCallMenuView;
    this.avatarImage = avatarImage;
    this.bigAvatarImage = bigAvatarImage;
    this.bigNameText = bigNameText;
    this.bigVideoView = bigVideoView;
    this.callActionLayout = callActionLayout;
    this.callNetStateView = callNetStateView;
    this.callNotificationText = callNotificationText;
    this.callStatusIcon = callStatusIcon;
    this.callTipText = callTipText;
    this.callWaitTipText = callWaitTipText;
    this.minimumIcon = minimumIcon;
    this.myNetworkText = myNetworkText;
    this.nameText = nameText;
    this.smallAvatarImage = smallAvatarImage;
    this.smallLayout = smallLayout;
    this.smallNameText = smallNameText;
    this.smallVideoView = smallVideoView;
    this.statusBarView = statusBarView;
    this.videoCallMenuView = videoCallMenuView;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkTeacherCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkTeacherCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached separately. A true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.live_sdk_teacher_call_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkTeacherCallFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves it naming the
    // missing one. For example, if avatarIv and bigAvatarIv are found but bigNameTv is not, id is
    // R.id.bigNameTv when the block exits.
    missingId: {
      id = R.id.audioCallMenuView;
      AudioCallMenuView audioCallMenuView = ViewBindings.findChildViewById(rootView, id);
      if (audioCallMenuView == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      BLImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bigAvatarIv;
      BLImageView bigAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (bigAvatarImage == null) {
        break missingId;
      }

      id = R.id.bigNameTv;
      TextView bigNameText = ViewBindings.findChildViewById(rootView, id);
      if (bigNameText == null) {
        break missingId;
      }

      id = R.id.bigVideoView;
      TXCloudVideoView bigVideoView = ViewBindings.findChildViewById(rootView, id);
      if (bigVideoView == null) {
        break missingId;
      }

      id = R.id.call_action_layout;
      LinearLayout callActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (callActionLayout == null) {
        break missingId;
      }

      id = R.id.callNetStateView;
      CallNetStateView callNetStateView = ViewBindings.findChildViewById(rootView, id);
      if (callNetStateView == null) {
        break missingId;
      }

      id = R.id.callNotificationTv;
      BLTextView callNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (callNotificationText == null) {
        break missingId;
      }

      id = R.id.callStatusIconIv;
      ImageView callStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (callStatusIcon == null) {
        break missingId;
      }

      id = R.id.callTipTv;
      TextView callTipText = ViewBindings.findChildViewById(rootView, id);
      if (callTipText == null) {
        break missingId;
      }

      id = R.id.callWaitTipTv;
      TextView callWaitTipText = ViewBindings.findChildViewById(rootView, id);
      if (callWaitTipText == null) {
        break missingId;
      }

      id = R.id.minimumIv;
      ImageView minimumIcon = ViewBindings.findChildViewById(rootView, id);
      if (minimumIcon == null) {
        break missingId;
      }

      id = R.id.myNetworkTv;
      BLTextView myNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (myNetworkText == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.smallAvatarIv;
      ImageView smallAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatarImage == null) {
        break missingId;
      }

      id = R.id.smallLy;
      RelativeLayout smallLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallLayout == null) {
        break missingId;
      }

      id = R.id.smallNameTv;
      TextView smallNameText = ViewBindings.findChildViewById(rootView, id);
      if (smallNameText == null) {
        break missingId;
      }

      id = R.id.smallVideoView;
      TXCloudVideoView smallVideoView = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Looked up as a plain View, so any view type under this id passes the check.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.videoCallMenuView;
      VideoCallMenuView videoCallMenuView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallMenuView == null) {
        break missingId;
      }

      // Runs only after all twenty lookups return non-null. The cast requires the root to be a
      // BLConstraintLayout.
      return new LiveSdkTeacherCallFragmentBinding((BLConstraintLayout) rootView, audioCallMenuView,
          avatarImage, bigAvatarImage, bigNameText, bigVideoView, callActionLayout, callNetStateView,
          callNotificationText, callStatusIcon, callTipText, callWaitTipText, minimumIcon,
          myNetworkText, nameText, smallAvatarImage, smallLayout, smallNameText, smallVideoView,
          statusBarView, videoCallMenuView);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
