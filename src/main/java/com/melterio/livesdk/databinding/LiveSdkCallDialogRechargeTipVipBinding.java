/*
 * Wraps the VIP recharge tip dialog layout, rooted in a BLLinearLayout, with four required
 * children: continue and service buttons, an info text and a title. Inflation goes through the
 * inflate overloads into bind. bind checks the children one after another and keeps the id being
 * checked in a shared local, so a failure reports exactly the first one not found.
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

public final class LiveSdkCallDialogRechargeTipVipBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView callConnectContinue;

  @NonNull
  public final TextView callRechargeTipInfo;

  @NonNull
  public final BLTextView callService;

  @NonNull
  public final TextView titleTv;

  private LiveSdkCallDialogRechargeTipVipBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView callConnectContinue, @NonNull TextView callRechargeTipInfo,
      @NonNull BLTextView callService, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.callConnectContinue = callConnectContinue;
    this.callRechargeTipInfo = callRechargeTipInfo;
    this.callService = callService;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkCallDialogRechargeTipVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkCallDialogRechargeTipVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; actual attachment waits for the flag
    // check.
    View root = inflater.inflate(R.layout.live_sdk_call_dialog_recharge_tip_vip, parent, false);
    // addView is called on the parent directly, so a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkCallDialogRechargeTipVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Four lookups run in this order, and the first null stops the block. For example, if only
      // call_service and titleTv are absent, the message names call_service, because it is checked
      // third.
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

      id = R.id.call_service;
      BLTextView callService = ViewBindings.findChildViewById(rootView, id);
      if (callService == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to BLLinearLayout happens after all four lookups succeed. A root of a different
      // class therefore throws ClassCastException instead of the missing-view error.
      return new LiveSdkCallDialogRechargeTipVipBinding((BLLinearLayout) rootView,
          callConnectContinue, callRechargeTipInfo, callService, titleTv);
    }
    // id still holds the value of the failed lookup here, and getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
