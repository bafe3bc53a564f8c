/*
 * Wraps the live_room_single_animation_view layout, whose only view is an SVGAImageView. That view
 * is both the root and the animationView field, so bind has no children to search.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomSingleAnimationViewBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  @NonNull
  public final SVGAImageView animationView;

  private LiveRoomSingleAnimationViewBinding(@NonNull SVGAImageView rootView,
      @NonNull SVGAImageView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomSingleAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomSingleAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below does any attaching and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.live_room_single_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomSingleAnimationViewBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test and the cast below. The cast
    // throws ClassCastException if the root is not an SVGAImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveRoomSingleAnimationViewBinding((SVGAImageView) rootView,
        (SVGAImageView) rootView);
  }
}
