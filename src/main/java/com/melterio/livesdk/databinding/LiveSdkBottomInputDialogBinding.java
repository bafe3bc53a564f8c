/*
 * Wraps the bottom input dialog layout, whose root is a LinearLayout, and keeps direct references
 * to its edit field and send label. Both inflate methods end in bind, and callers with an already
 * inflated view can call bind themselves. bind looks up each required child once and throws if any
 * is absent. As a result, a returned binding always has every field set.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkBottomInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText contentEdt;

  @NonNull
  public final BLTextView sendTv;

  private LiveSdkBottomInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText contentEdt, @NonNull BLTextView sendTv) {
    this.rootView = rootView;
    this.contentEdt = contentEdt;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkBottomInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkBottomInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // off here and done below only when the caller asks.
    View root = inflater.inflate(R.layout.live_sdk_bottom_input_dialog, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkBottomInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // contentEdt is looked up first, so if both children are missing the error names contentEdt.
      id = R.id.contentEdt;
      BLEditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
        break missingId;
      }

      id = R.id.sendTv;
      BLTextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      return new LiveSdkBottomInputDialogBinding((LinearLayout) rootView, contentEdt, sendTv);
    }
    // getResourceName turns the int id into a readable name in the package:id/entry form, for
    // example ending in id/sendTv, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
