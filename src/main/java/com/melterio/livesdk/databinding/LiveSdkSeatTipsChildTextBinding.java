/*
 * Wraps the inflated live_sdk_seat_tips_child_text layout, whose root is a LinearLayout, and
 * exposes only that root because no child views are looked up. The inflate overloads inflate the
 * layout and pass it to bind, or callers bind an already inflated view directly.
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

public final class LiveSdkSeatTipsChildTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LiveSdkSeatTipsChildTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkSeatTipsChildTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkSeatTipsChildTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so it takes layout params from it, but is attached
    // separately. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.live_sdk_seat_tips_child_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkSeatTipsChildTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new LiveSdkSeatTipsChildTextBinding((LinearLayout) rootView);
  }
}
