/*
 * Binds the live_sdk_invite_seat_dialog layout. inflate builds a BLConstraintLayout tree and bind
 * finds its agreeTv and cancelTv BLTextViews and its titleTv text view by id. All three must be
 * present, so a caller holding an instance can set text and listeners on them without null checks.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkInviteSeatDialogBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView agreeTv;

  @NonNull
  public final BLTextView cancelTv;

  @NonNull
  public final TextView titleTv;

  private LiveSdkInviteSeatDialogBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView agreeTv, @NonNull BLTextView cancelTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.cancelTv = cancelTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkInviteSeatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkInviteSeatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the dialog root itself; adding it below
    // keeps that return value.
    View root = inflater.inflate(R.layout.live_sdk_invite_seat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkInviteSeatDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run agree, cancel, title; the first one missing stops binding and its id is
      // reported.
      id = R.id.agreeTv;
      BLTextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      BLTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout for this cast.
      return new LiveSdkInviteSeatDialogBinding((BLConstraintLayout) rootView, agreeTv, cancelTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
