package com.lanvovo.dashi.login.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of login_login_layout.xml (the phone login page's content, bound to the activity's
 * existing root view).
 */
public final class LoginLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoginLoginLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLoginLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoginLoginLayoutBinding((FrameLayout) rootView);
  }
}
