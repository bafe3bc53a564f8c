/*
 * Binds the anchor right menu layout, a LinearLayout root with two required image views, to typed
 * fields. Callers inflate it through either overload or pass an existing root to bind, which
 * throws if either image is missing.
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

public final class LiveSdkRoomAnchorRightMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitRoom;

  @NonNull
  public final ImageView share;

  private LiveSdkRoomAnchorRightMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitRoom, @NonNull ImageView share) {
    this.rootView = rootView;
    this.exitRoom = exitRoom;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomAnchorRightMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomAnchorRightMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the new LinearLayout; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_sdk_room_anchor_right_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomAnchorRightMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // ivExitRoom is checked before ivShare, so if both are absent only ivExitRoom is named in the
    // error.
    missingId: {
      id = R.id.ivExitRoom;
      ImageView exitRoom = ViewBindings.findChildViewById(rootView, id);
      if (exitRoom == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though both images were found.
      return new LiveSdkRoomAnchorRightMenuViewBinding((LinearLayout) rootView, exitRoom, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
