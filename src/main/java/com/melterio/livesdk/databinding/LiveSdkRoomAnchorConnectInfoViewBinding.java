/*
 * Wraps the anchor connect info layout, whose LinearLayout root also serves as container, so
 * callers get the same view through both getRoot() and container.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melterio.livesdk.R;

public final class LiveSdkRoomAnchorConnectInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind makes no child lookup to set it.
   */
  @NonNull
  public final LinearLayout container;

  private LiveSdkRoomAnchorConnectInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomAnchorConnectInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomAnchorConnectInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_room_anchor_connect_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomAnchorConnectInfoViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null references would
    // be built, since no child lookup runs to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new LiveSdkRoomAnchorConnectInfoViewBinding((LinearLayout) rootView, container);
  }
}
