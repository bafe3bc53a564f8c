/*
 * Binds the live_sdk_live_over_recommend_teacher_item layout, whose root is itself the only
 * exposed view. bind casts the root to ImageView and stores that same instance as both the root
 * and teacherIv, without looking up any child.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melterio.livesdk.R;

public final class LiveSdkLiveOverRecommendTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView teacherIv;

  private LiveSdkLiveOverRecommendTeacherItemBinding(@NonNull ImageView rootView,
       @NonNull ImageView teacherIv) {
    this.rootView = rootView;
    this.teacherIv = teacherIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkLiveOverRecommendTeacherItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkLiveOverRecommendTeacherItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the view is added to parent
    // afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.live_sdk_live_over_recommend_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkLiveOverRecommendTeacherItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, not at the cast, because casting null
    // would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveSdkLiveOverRecommendTeacherItemBinding((ImageView) rootView, (ImageView) rootView);
  }
}
