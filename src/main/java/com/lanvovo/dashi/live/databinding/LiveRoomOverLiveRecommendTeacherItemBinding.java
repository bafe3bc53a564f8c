/*
 * Gives typed access to a layout whose root is a single ImageView: inflate loads the layout and
 * hands the root to bind, which casts it and stores the same view as both root and image.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomOverLiveRecommendTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private LiveRoomOverLiveRecommendTeacherItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOverLiveRecommendTeacherItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOverLiveRecommendTeacherItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately so that the root, not the parent, reaches bind. A null parent with attachToParent
    // true throws NullPointerException below.
    View root = inflater.inflate(R.layout.live_room_over_live_recommend_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomOverLiveRecommendTeacherItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the image is the root itself, so a root that is not an
    // ImageView fails here with ClassCastException.
    ImageView image = (ImageView) rootView;

    return new LiveRoomOverLiveRecommendTeacherItemBinding((ImageView) rootView, image);
  }
}
