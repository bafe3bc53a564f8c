/*
 * Wraps the call type dialog, rooted in a BLLinearLayout, with six required children: a cancel
 * text, a free-call layout, and a container and price text for each of video and voice calls. The
 * inflate overloads load the layout and pass it to bind. bind checks all six children in a fixed
 * order. It returns a binding only if every one is found, and otherwise throws naming the first
 * missing id.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.melterio.livesdk.R;

public final class LiveSdkCallTypeDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView cancelCallTv;

  @NonNull
  public final BLLinearLayout freeLay;

  @NonNull
  public final LinearLayout videoCallLy;

  @NonNull
  public final TextView videoCallPriceTv;

  @NonNull
  public final LinearLayout voiceCallLy;

  @NonNull
  public final TextView voiceCallPriceTv;

  private LiveSdkCallTypeDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView cancelCallTv, @NonNull BLLinearLayout freeLay,
      @NonNull LinearLayout videoCallLy, @NonNull TextView videoCallPriceTv,
      @NonNull LinearLayout voiceCallLy, @NonNull TextView voiceCallPriceTv) {
    this.rootView = rootView;
    this.cancelCallTv = cancelCallTv;
    this.freeLay = freeLay;
    this.videoCallLy = videoCallLy;
    this.videoCallPriceTv = videoCallPriceTv;
    this.voiceCallLy = voiceCallLy;
    this.voiceCallPriceTv = voiceCallPriceTv;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkCallTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkCallTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params at inflation; whether the root is added to
    // it is decided by the flag below.
    View root = inflater.inflate(R.layout.live_sdk_call_type_dialog, parent, false);
    // With the flag set, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkCallTypeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. For example, if freeLay and
      // voiceCallLy are both missing, the exception names freeLay, checked second, and voiceCallLy
      // is never searched.
      id = R.id.cancelCallTv;
      TextView cancelCallTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelCallTv == null) {
        break missingId;
      }

      id = R.id.freeLay;
      BLLinearLayout freeLay = ViewBindings.findChildViewById(rootView, id);
      if (freeLay == null) {
        break missingId;
      }

      id = R.id.videoCallLy;
      LinearLayout videoCallLy = ViewBindings.findChildViewById(rootView, id);
      if (videoCallLy == null) {
        break missingId;
      }

      id = R.id.videoCallPriceTv;
      TextView videoCallPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallPriceTv == null) {
        break missingId;
      }

      id = R.id.voiceCallLy;
      LinearLayout voiceCallLy = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallLy == null) {
        break missingId;
      }

      id = R.id.voiceCallPriceTv;
      TextView voiceCallPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallPriceTv == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass. A wrong root type thus surfaces as
      // ClassCastException, not as a missing-view error.
      return new LiveSdkCallTypeDialogBinding((BLLinearLayout) rootView, cancelCallTv, freeLay,
          videoCallLy, videoCallPriceTv, voiceCallLy, voiceCallPriceTv);
    }
    // id holds whichever lookup failed last, and getResourceName expands it to the
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
