/*
 * Binds the live_sdk_room_right_menu_view layout, a LinearLayout root with exit-room and share
 * image views. inflate builds it and passes the root to bind, which returns the holder only when
 * both images are found.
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

public final class LiveSdkRoomRightMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitRoomImage;

  @NonNull
  public final ImageView shareImage;

  private LiveSdkRoomRightMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitRoomImage, @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.exitRoomImage = exitRoomImage;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomRightMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. The root is added to it when attachToParent is
   * true, so the parent must then be non-null.
   */
  @NonNull
  public static LiveSdkRoomRightMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_room_right_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivExitRoom, then ivShare. If ivExitRoom is missing, ivShare is never checked and the
   * exception names ivExitRoom.
   */
  @NonNull
  public static LiveSdkRoomRightMenuViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivExitRoom;
      ImageView exitRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (exitRoomImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LiveSdkRoomRightMenuViewBinding((LinearLayout) rootView, exitRoomImage,
          shareImage);
    }
    // Reports the ID left in id by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
