/*
 * Binds the live_sdk_new_call_dialog layout: a BLConstraintLayout root holding an avatar, a name,
 * a call type text and two ImageViews, okIv and cancelIv. Both inflate overloads end in bind,
 * which resolves the five children by id and passes them, with the cast root, to the private
 * constructor. The instance keeps them in final fields for callers to read.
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

import com.noober.background.view.BLConstraintLayout;
import com.melterio.livesdk.R;

public final class LiveSdkNewCallDialogBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView callTypeTv;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView okIv;

  private LiveSdkNewCallDialogBinding(@NonNull BLConstraintLayout rootView,
       @NonNull ImageView avatarIv, @NonNull TextView callTypeTv,
       @NonNull ImageView cancelIv, @NonNull TextView nameTv,
       @NonNull ImageView okIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.callTypeTv = callTypeTv;
    this.cancelIv = cancelIv;
    this.nameTv = nameTv;
    this.okIv = okIv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkNewCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkNewCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Attaching is done by addView
    // afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.live_sdk_new_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkNewCallDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is assigned just before each search, breaking out leaves it on the failed lookup.
    // If avatarIv, callTypeTv and cancelIv are found but nameTv is missing, the exception names
    // nameTv, and okIv is never searched.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.callTypeTv;
      TextView callTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (callTypeTv == null) {
        break missingId;
      }

      id = R.id.cancelIv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.okIv;
      ImageView okIv = ViewBindings.findChildViewById(rootView, id);
      if (okIv == null) {
        break missingId;
      }

      return new LiveSdkNewCallDialogBinding((BLConstraintLayout) rootView, avatarIv,
          callTypeTv, cancelIv, nameTv, okIv);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // missing view by its layout id instead of a raw number.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
