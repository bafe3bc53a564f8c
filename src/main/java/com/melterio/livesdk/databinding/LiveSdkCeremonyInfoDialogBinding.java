/*
 * Wraps the ceremony info dialog, whose LinearLayout root is also exposed as contentLayout. bind
 * looks up no children, so it never throws a missing-view error. It only checks for null and
 * casts.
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

public final class LiveSdkCeremonyInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private LiveSdkCeremonyInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkCeremonyInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkCeremonyInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation; adding the root to it depends on the
    // flag.
    View root = inflater.inflate(R.layout.live_sdk_ceremony_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkCeremonyInfoDialogBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException carrying the message "rootView" for a null argument, even
    // though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout. Both fields then hold
    // this same object.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new LiveSdkCeremonyInfoDialogBinding((LinearLayout) rootView, contentLayout);
  }
}
