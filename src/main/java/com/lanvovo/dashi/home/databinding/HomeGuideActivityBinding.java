/*
 * Binds the home_guide_activity layout, whose FrameLayout root has no children referenced here, so
 * the binding exposes only getRoot.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeGuideActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeGuideActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout parameters but not attached here. Passing
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.home_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideActivityBinding bind(@NonNull View rootView) {
    // A null root is the only case checked. A root that is not a FrameLayout fails at the cast
    // below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeGuideActivityBinding((FrameLayout) rootView);
  }
}
