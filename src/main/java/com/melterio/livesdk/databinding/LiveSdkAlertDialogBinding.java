/*
 * Binds the alert dialog layout: a content text view and an OK text view under a BLLinearLayout
 * root. inflate builds the tree and hands it to bind, which requires contentTv and then okTv. If
 * either is absent, bind throws a NullPointerException naming the missing id.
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

public final class LiveSdkAlertDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final BLTextView okTv;

  private LiveSdkAlertDialogBinding(@NonNull BLLinearLayout rootView, @NonNull TextView contentTv,
      @NonNull BLTextView okTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. With attachToParent true, it must
    // be non-null because the view is then added to it explicitly.
    View root = inflater.inflate(R.layout.live_sdk_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // contentTv is checked before okTv. If both are missing, the message names contentTv.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      BLTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The root is cast to BLLinearLayout only after both lookups pass, so a different root type
      // fails here with ClassCastException.
      return new LiveSdkAlertDialogBinding((BLLinearLayout) rootView, contentTv, okTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
