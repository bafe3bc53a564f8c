/*
 * Wraps the call_main layout, whose root is a FrameLayout that also serves as mainLayout. Callers
 * either inflate the layout or bind an existing view, then reach the frame through getRoot() or
 * mainLayout.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melterio.livesdk.R;

public final class LiveSdkActivityCallMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  private LiveSdkActivityCallMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkActivityCallMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkActivityCallMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root itself is returned. Attaching, when
    // asked, happens next through addView, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_activity_call_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkActivityCallMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root itself fills both fields. A root of any other type
    // fails this cast with ClassCastException.
    FrameLayout mainLayout = (FrameLayout) rootView;

    return new LiveSdkActivityCallMainBinding((FrameLayout) rootView, mainLayout);
  }
}
