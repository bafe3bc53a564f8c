/*
 * Wraps the recharge tip dialog layout, rooted in a BLLinearLayout, and exposes its continue
 * button text and its info text. The inflate overloads load the layout and hand the root to bind.
 * bind finds each child by id in a fixed order and builds the binding only when both are present.
 * Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkCallDialogRechargeTipBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView callConnectContinue;

  @NonNull
  public final TextView callRechargeTipInfo;

  private LiveSdkCallDialogRechargeTipBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView callConnectContinue, @NonNull TextView callRechargeTipInfo) {
    this.rootView = rootView;
    this.callConnectContinue = callConnectContinue;
    this.callRechargeTipInfo = callRechargeTipInfo;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkCallDialogRechargeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkCallDialogRechargeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params while
    // letting the flag below decide whether it is actually added.
    View root = inflater.inflate(R.layout.live_sdk_call_dialog_recharge_tip, parent, false);
    // When the flag is true the parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkCallDialogRechargeTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups sets which id ends up in the message: with both views absent,
      // call_connect_continue is reported.
      id = R.id.call_connect_continue;
      BLTextView callConnectContinue = ViewBindings.findChildViewById(rootView, id);
      if (callConnectContinue == null) {
        break missingId;
      }

      id = R.id.call_recharge_tip_info;
      TextView callRechargeTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (callRechargeTipInfo == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of another type therefore
      // fails with ClassCastException rather than the missing-view error.
      return new LiveSdkCallDialogRechargeTipBinding((BLLinearLayout) rootView,
          callConnectContinue, callRechargeTipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
