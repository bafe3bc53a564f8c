/*
 * Holds typed references to a cover image, an animation view and a title text from the
 * live_room_recommend_teacher_item layout. bind requires all three children and throws with the
 * resource name of the first one it cannot find.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomRecommendTeacherItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView cover;

  /**
   * Filled from the view with ID liveing_symbol. The field and the ID are spelled differently, so
   * search for the ID when editing the layout.
   */
  @NonNull
  public final LottieAnimationView livingSymbol;

  @NonNull
  public final TextView title;

  private LiveRoomRecommendTeacherItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView cover, @NonNull LottieAnimationView livingSymbol,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.cover = cover;
    this.livingSymbol = livingSymbol;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomRecommendTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecommendTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_recommend_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecommendTeacherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Checked second, so when liveing_symbol and title are both absent, the error names
      // liveing_symbol.
      id = R.id.liveing_symbol;
      LottieAnimationView livingSymbol = ViewBindings.findChildViewById(rootView, id);
      if (livingSymbol == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new LiveRoomRecommendTeacherItemBinding((FrameLayout) rootView, cover, livingSymbol,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
