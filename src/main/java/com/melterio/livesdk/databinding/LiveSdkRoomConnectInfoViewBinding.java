/*
 * Binds the connect-info layout, whose LinearLayout root is also its only bound view, exposed as
 * infoLayout. The inflate overloads end in bind, and bind does no child lookups, so it cannot fail
 * for a missing id.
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

public final class LiveSdkRoomConnectInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  private LiveSdkRoomConnectInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomConnectInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomConnectInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the parent only supplies layout params. When attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_room_connect_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomConnectInfoViewBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this is the only check that rejects a null root, since casting null
    // would otherwise succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // infoLayout is the root itself, so infoLayout and getRoot() return the same object.
    LinearLayout infoLayout = (LinearLayout) rootView;

    return new LiveSdkRoomConnectInfoViewBinding((LinearLayout) rootView, infoLayout);
  }
}
