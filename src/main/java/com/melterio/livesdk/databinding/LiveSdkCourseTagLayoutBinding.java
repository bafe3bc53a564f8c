/*
 * Wraps a layout whose only view is a BLTextView root, so the binding's field and getRoot return
 * the same object. bind does no child lookups; it checks for null and casts.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkCourseTagLayoutBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final BLTextView courseTagText;

  private LiveSdkCourseTagLayoutBinding(@NonNull BLTextView rootView,
      @NonNull BLTextView courseTagText) {
    this.rootView = rootView;
    this.courseTagText = courseTagText;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkCourseTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkCourseTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and leaves attaching to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_sdk_course_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkCourseTagLayoutBinding bind(@NonNull View rootView) {
    // No lookup runs on rootView, and a cast lets null pass, so without this check a null root
    // would be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a BLTextView.
    BLTextView courseTagText = (BLTextView) rootView;

    return new LiveSdkCourseTagLayoutBinding((BLTextView) rootView, courseTagText);
  }
}
