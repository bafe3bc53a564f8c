/*
 * Binds the live_sdk_live_list_item layout. bind finds the callBtn button and the titleTv text
 * view inside a ConstraintLayout root and stores them, and both inflate overloads route through
 * bind. Either view missing makes bind throw a NullPointerException naming its id.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkLiveListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callBtn;

  @NonNull
  public final TextView titleTv;

  private LiveSdkLiveListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button callBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkLiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false inflates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_live_list_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkLiveListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.callBtn;
      Button callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      // Reached only when callBtn was found; if titleTv is missing the message names titleTv.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LiveSdkLiveListItemBinding((ConstraintLayout) rootView, callBtn, titleTv);
    }
    // id now holds the failed lookup's id, so the name is titleTv or callBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
