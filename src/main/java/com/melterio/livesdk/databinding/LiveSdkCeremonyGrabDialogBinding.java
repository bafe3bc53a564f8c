/*
 * Wraps the ceremony grab dialog, a LinearLayout root that also serves as the content layout, with
 * an OK button and a text view. The inflate overloads load the layout and pass it to bind. bind
 * casts the root first, then requires both children before building the binding. The OK button is
 * held as a plain View, so callers get only View methods on it unless they cast.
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

import com.melterio.livesdk.R;

public final class LiveSdkCeremonyGrabDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View okBtn;

  @NonNull
  public final TextView textTv;

  private LiveSdkCeremonyGrabDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View okBtn, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.okBtn = okBtn;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkCeremonyGrabDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkCeremonyGrabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it, while attaching is left to the
    // flag check.
    View root = inflater.inflate(R.layout.live_sdk_ceremony_grab_dialog, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkCeremonyGrabDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout throws
      // ClassCastException before the missing-view check.
      LinearLayout rootView1 = (LinearLayout) rootView;

      // okBtn is checked before textTv, so if both are absent the error names okBtn.
      id = R.id.okBtn;
      View okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // rootView1 fills both the root and contentLayout slots, so those two fields always refer to
      // one view.
      return new LiveSdkCeremonyGrabDialogBinding(rootView1, rootView1, okBtn, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
