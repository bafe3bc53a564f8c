/*
 * Wraps the live_room_video_page_layout resource, whose ConstraintLayout root must hold one
 * required VideoSurfaceView with the id video_sur. Either inflate method ends in bind, which
 * performs that single lookup and builds a holder with final fields.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.video.VideoSurfaceView;

public final class LiveRoomVideoPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoSurfaceView videoSur;

  private LiveRoomVideoPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoSurfaceView videoSur) {
    this.rootView = rootView;
    this.videoSur = videoSur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomVideoPageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomVideoPageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the view is added in the next
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_video_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomVideoPageLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    VideoSurfaceView videoSur;
    id = R.id.video_sur;
    videoSur = ViewBindings.findChildViewById(rootView, id);
    // With only one required view, a failed lookup is reported right away with the resource name
    // of video_sur instead of falling through to a shared exit.
    if (videoSur == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LiveRoomVideoPageLayoutBinding((ConstraintLayout) rootView, videoSur);
  }
}
