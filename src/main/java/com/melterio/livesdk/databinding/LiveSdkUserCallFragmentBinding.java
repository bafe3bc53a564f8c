/*
 * Binds the call screen layout's child views to typed final fields, so callers can reach each one
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * passes its root to bind. bind looks up all 24 child ids in a fixed order and builds the binding
 * only if every one is found. A missing id stops the lookup and throws a NullPointerException that
 * names the resource, so a binding with a null field is never returned. The private constructor
 * sets each field once, and the fields never change afterwards.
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

public final class LiveSdkUserCallFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is exposed only through getRoot, which returns the same object
   * that bind received, cast to this type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AudioCallMenuView audioCallMenuView;

  @NonNull
  public final BLImageView avatarIv;

  @NonNull
  public final BLImageView bigAvatarIv;

  @NonNull
  public final TextView bigNameTv;

  /**
   * bigVideoView and smallVideoView have the same type but come from separate ids, so they are two
   * distinct surfaces in the layout.
   */
  @NonNull
  public final TXCloudVideoView bigVideoView;

  /**
   * Looked up by the id call_action_layout. It is the only id in this binding whose resource name
   * differs from its field name, so renaming it in the layout breaks this lookup and not a field
   * with a matching name.
   */
  @NonNull
  public final LinearLayout callActionLayout;

  @NonNull
  public final CallNetStateView callNetStateView;

  @NonNull
  public final BLTextView callNotificationTv;

  @NonNull
  public final ImageView callStatusIconIv;

  @NonNull
  public final TextView callTimeTv;

  @NonNull
  public final TextView callTipTv;

  @NonNull
  public final TextView callWaitTipTv;

  @NonNull
  public final BLTextView chargeTv;

  @NonNull
  public final ImageView minimumIv;

  @NonNull
  public final TextView minutesFreeCallTv;

  @NonNull
  public final BLTextView myNetworkTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView smallAvatarIv;

  @NonNull
  public final RelativeLayout smallLy;

  @NonNull
  public final TextView smallNameTv;

  @NonNull
  public final TXCloudVideoView smallVideoView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCallingQuestion;

  @NonNull
  public final VideoCallMenuView videoCallMenuView;

  /**
   * Private, so bind is the only place that creates an instance. Each argument has already been
   * checked for null there, which is what makes the NonNull field annotations hold.
   */
  private LiveSdkUserCallFragmentBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AudioCallMenuView audioCallMenuView, @NonNull BLImageView avatarIv,
      @NonNull BLImageView bigAvatarIv, @NonNull TextView bigNameTv,
      @NonNull TXCloudVideoView bigVideoView, @NonNull LinearLayout callActionLayout,
      @NonNull CallNetStateView callNetStateView, @NonNull BLTextView callNotificationTv,
      @NonNull ImageView callStatusIconIv, @NonNull TextView callTimeTv,
      @NonNull TextView callTipTv, @NonNull TextView callWaitTipTv, @NonNull BLTextView chargeTv,
      @NonNull ImageView minimumIv, @NonNull TextView minutesFreeCallTv,
      @NonNull BLTextView myNetworkTv, @NonNull TextView nameTv, @NonNull ImageView smallAvatarIv,
      @NonNull RelativeLayout smallLy, @NonNull TextView smallNameTv,
      @NonNull TXCloudVideoView smallVideoView, @NonNull View statusBarView,
      @NonNull TextView tvCallingQuestion, @NonNull VideoCallMenuView videoCallMenuView) {
    this.rootView = rootView;
    this.audioCallMenuView = audioCallMenuView;
    this.avatarIv = avatarIv;
    this.bigAvatarIv = bigAvatarIv;
    this.bigNameTv = bigNameTv;
    this.bigVideoView = bigVideoView;
    this.callActionLayout = callActionLayout;
    this.callNetStateView = callNetStateView;
    this.callNotificationTv = callNotificationTv;
    this.callStatusIconIv = callStatusIconIv;
    this.callTimeTv = callTimeTv;
    this.callTipTv = callTipTv;
    this.callWaitTipTv = callWaitTipTv;
    this.chargeTv = chargeTv;
    this.minimumIv = minimumIv;
    this.minutesFreeCallTv = minutesFreeCallTv;
    this.myNetworkTv = myNetworkTv;
    this.nameTv = nameTv;
    this.smallAvatarIv = smallAvatarIv;
    this.smallLy = smallLy;
    this.smallNameTv = smallNameTv;
    this.smallVideoView = smallVideoView;
    this.statusBarView = statusBarView;
    this.tvCallingQuestion = tvCallingQuestion;
    this.videoCallMenuView = videoCallMenuView;
  }

  /**
   * Narrows ViewBinding's View return type to the concrete root type, so callers can use
   * constraint-layout members without a cast.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkUserCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller then owns the returned root and must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkUserCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. The parent is used only to build layout
    // params for the root. If attachToRoot were true, the inflater would return the parent, and
    // bind would search the wrong view and cast it to the wrong type.
    View root = inflater.inflate(R.layout.live_sdk_user_call_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is already inflated, not only one produced by inflate. The root must be
   * a BLConstraintLayout, otherwise the cast when the binding is built throws ClassCastException.
   * That cast happens only after all 24 lookups have succeeded.
   */
  @NonNull
  public static LiveSdkUserCallFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Ids are checked in the same order as the fields, and only the first missing one is
      // reported. For example, if both bigNameTv and callTimeTv are absent, the exception names
      // bigNameTv, and callTimeTv is never searched.
      id = R.id.audioCallMenuView;
      AudioCallMenuView audioCallMenuView = ViewBindings.findChildViewById(rootView, id);
      if (audioCallMenuView == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      BLImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bigAvatarIv;
      BLImageView bigAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (bigAvatarIv == null) {
        break missingId;
      }

      id = R.id.bigNameTv;
      TextView bigNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bigNameTv == null) {
        break missingId;
      }

      id = R.id.bigVideoView;
      TXCloudVideoView bigVideoView = ViewBindings.findChildViewById(rootView, id);
      if (bigVideoView == null) {
        break missingId;
      }

      // Note the underscore id name; the resulting field is callActionLayout.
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
      BLTextView callNotificationTv = ViewBindings.findChildViewById(rootView, id);
      if (callNotificationTv == null) {
        break missingId;
      }

      id = R.id.callStatusIconIv;
      ImageView callStatusIconIv = ViewBindings.findChildViewById(rootView, id);
      if (callStatusIconIv == null) {
        break missingId;
      }

      id = R.id.callTimeTv;
      TextView callTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (callTimeTv == null) {
        break missingId;
      }

      id = R.id.callTipTv;
      TextView callTipTv = ViewBindings.findChildViewById(rootView, id);
      if (callTipTv == null) {
        break missingId;
      }

      id = R.id.callWaitTipTv;
      TextView callWaitTipTv = ViewBindings.findChildViewById(rootView, id);
      if (callWaitTipTv == null) {
        break missingId;
      }

      id = R.id.chargeTv;
      BLTextView chargeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTv == null) {
        break missingId;
      }

      id = R.id.minimumIv;
      ImageView minimumIv = ViewBindings.findChildViewById(rootView, id);
      if (minimumIv == null) {
        break missingId;
      }

      id = R.id.minutesFreeCallTv;
      TextView minutesFreeCallTv = ViewBindings.findChildViewById(rootView, id);
      if (minutesFreeCallTv == null) {
        break missingId;
      }

      id = R.id.myNetworkTv;
      BLTextView myNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (myNetworkTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.smallAvatarIv;
      ImageView smallAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatarIv == null) {
        break missingId;
      }

      id = R.id.smallLy;
      RelativeLayout smallLy = ViewBindings.findChildViewById(rootView, id);
      if (smallLy == null) {
        break missingId;
      }

      id = R.id.smallNameTv;
      TextView smallNameTv = ViewBindings.findChildViewById(rootView, id);
      if (smallNameTv == null) {
        break missingId;
      }

      id = R.id.smallVideoView;
      TXCloudVideoView smallVideoView = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvCallingQuestion;
      TextView tvCallingQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingQuestion == null) {
        break missingId;
      }

      id = R.id.videoCallMenuView;
      VideoCallMenuView videoCallMenuView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallMenuView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The order of the arguments must match the
      // constructor's parameter order, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new LiveSdkUserCallFragmentBinding((BLConstraintLayout) rootView, audioCallMenuView,
          avatarIv, bigAvatarIv, bigNameTv, bigVideoView, callActionLayout, callNetStateView,
          callNotificationTv, callStatusIconIv, callTimeTv, callTipTv, callWaitTipTv, chargeTv,
          minimumIv, minutesFreeCallTv, myNetworkTv, nameTv, smallAvatarIv, smallLy, smallNameTv,
          smallVideoView, statusBarView, tvCallingQuestion, videoCallMenuView);
    }
    // getResourceName turns the numeric id into the full package:type/entry name. A missing
    // avatarIv therefore produces a message ending in ":id/avatarIv", which is easier to trace
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
