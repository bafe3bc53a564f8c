/*
 * Binds the live_sdk_guide_live_dialog layout, a LinearLayout root holding one required ImageView,
 * imageIv. inflate builds the tree and bind looks the image up by id, so a layout without it fails
 * at bind time instead of later.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkGuideLiveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIv;

  private LiveSdkGuideLiveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkGuideLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkGuideLiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the parent's layout params
    // while returning the item's own root.
    View root = inflater.inflate(R.layout.live_sdk_guide_live_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkGuideLiveDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageIv;
      // With a single lookup, any failure here reports imageIv as the missing id.
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LiveSdkGuideLiveDialogBinding((LinearLayout) rootView, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
