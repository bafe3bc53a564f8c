/*
 * Binds the ask tip dialog layout, whose root is a BLLinearLayout, to typed fields for its input
 * box and two text views. Callers get an instance through inflate, which inflates the layout
 * without attaching and optionally adds it to the parent. They can also call bind directly when
 * they already hold the view. bind looks the children up in a fixed order and fails on the first
 * one missing.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkAudienceAskTipDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootLayout;

  @NonNull
  public final EditText askEdit;

  @NonNull
  public final BLTextView changeText;

  @NonNull
  public final BLTextView consultText;

  private LiveSdkAudienceAskTipDialogBinding(@NonNull BLLinearLayout rootLayout,
      @NonNull EditText askEdit, @NonNull BLTextView changeText, @NonNull BLTextView consultText) {
    this.rootLayout = rootLayout;
    this.askEdit = askEdit;
    this.changeText = changeText;
    this.consultText = consultText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkAudienceAskTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkAudienceAskTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout parameters, so the view is added at
    // most once, by addView below.
    View root = inflater.inflate(R.layout.live_sdk_audience_ask_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkAudienceAskTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run askEdt, changeTv, then consultTv. If changeTv is absent, id still holds
    // R.id.changeTv at the break and consultTv is never searched.
    missingId: {
      id = R.id.askEdt;
      EditText askEdit = ViewBindings.findChildViewById(rootView, id);
      if (askEdit == null) {
        break missingId;
      }

      id = R.id.changeTv;
      BLTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.consultTv;
      BLTextView consultText = ViewBindings.findChildViewById(rootView, id);
      if (consultText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a BLLinearLayout; another root type raises
      // ClassCastException.
      return new LiveSdkAudienceAskTipDialogBinding((BLLinearLayout) rootView, askEdit, changeText,
          consultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
