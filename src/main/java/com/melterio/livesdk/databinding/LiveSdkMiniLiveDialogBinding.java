/*
 * Binds the live_sdk_mini_live_dialog layout: a BLLinearLayout root with an image and a title.
 * inflate creates the views and passes the root to bind, which resolves imageIv and then titleTv
 * by id and builds the binding from the root and the two views it found.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.melterio.livesdk.R;

public final class LiveSdkMiniLiveDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView titleTv;

  private LiveSdkMiniLiveDialogBinding(@NonNull BLLinearLayout rootView,
       @NonNull ImageView imageIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkMiniLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkMiniLiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately below
    // and is skipped when attachToParent is false, so the root stays detached.
    View root = inflater.inflate(R.layout.live_sdk_mini_live_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkMiniLiveDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id still holds the id of the lookup that failed: if imageIv is present and
    // titleTv is absent, the exception names titleTv.
    missingId: {
      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root to BLLinearLayout fails with ClassCastException if the layout root is
      // another type.
      return new LiveSdkMiniLiveDialogBinding((BLLinearLayout) rootView, imageIv,
          titleTv);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
