/*
 * Holds typed references to the nine required views of the live_room_video_question_item resource,
 * among them a TextureView, a LottieAnimationView and several text and background views. Either
 * inflate method inflates the resource and hands its root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind checks the views one by one in the order their
 * fields are declared, and any single absence stops construction with a NullPointerException
 * naming that view. All fields are final, so a binding describes one fixed view tree.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class LiveRoomVideoQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView bgFreeVocTime;

  @NonNull
  public final BLConstraintLayout clVideoWheatContainer;

  @NonNull
  public final TextView connectTime;

  @NonNull
  public final LottieAnimationView cuvAnim;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final BLTextView role;

  /**
   * Despite its name, this field holds a TextureView, so code using it works with TextureView
   * methods.
   */
  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final TextView tvFreeVocTime;

  private LiveRoomVideoQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView bgFreeVocTime, @NonNull BLConstraintLayout clVideoWheatContainer,
      @NonNull TextView connectTime, @NonNull LottieAnimationView cuvAnim,
      @NonNull LImageView ivAvatar, @NonNull TextView name, @NonNull BLTextView role,
      @NonNull TextureView surfaceView, @NonNull TextView tvFreeVocTime) {
    this.rootView = rootView;
    this.bgFreeVocTime = bgFreeVocTime;
    this.clVideoWheatContainer = clVideoWheatContainer;
    this.connectTime = connectTime;
    this.cuvAnim = cuvAnim;
    this.ivAvatar = ivAvatar;
    this.name = name;
    this.role = role;
    this.surfaceView = surfaceView;
    this.tvFreeVocTime = tvFreeVocTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomVideoQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomVideoQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while leaving attachment off lets the inflater build layout parameters for
    // the root from it; attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_room_video_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomVideoQuestionItemBinding bind(
      @NonNull View rootView) {
    // Each lookup overwrites id before the next one runs, so the value left after the nested
    // checks is the first missing view; if role is absent, id ends at R.id.role after five
    // successful lookups, and surfaceView and tv_free_voc_time are never searched.
    int id;
    BLView bgFreeVocTime;
    id = R.id.bg_free_voc_time;
    bgFreeVocTime = ViewBindings.findChildViewById(rootView, id);
    if (bgFreeVocTime != null) {
      BLConstraintLayout clVideoWheatContainer;
      id = R.id.cl_video_wheat_container;
      clVideoWheatContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoWheatContainer != null) {
        TextView connectTime;
        id = R.id.connect_time;
        connectTime = ViewBindings.findChildViewById(rootView, id);
        if (connectTime != null) {
          LottieAnimationView cuvAnim;
          id = R.id.cuv_anim;
          cuvAnim = ViewBindings.findChildViewById(rootView, id);
          if (cuvAnim != null) {
            LImageView ivAvatar;
            id = R.id.iv_avatar;
            ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar != null) {
              TextView name;
              id = R.id.name;
              name = ViewBindings.findChildViewById(rootView, id);
              if (name != null) {
                BLTextView role;
                id = R.id.role;
                role = ViewBindings.findChildViewById(rootView, id);
                if (role != null) {
                  TextureView surfaceView;
                  // Unlike the other ids here, this one is camel-case, so a renamed id in the
                  // layout must be matched on this line.
                  id = R.id.surfaceView;
                  surfaceView = ViewBindings.findChildViewById(rootView, id);
                  if (surfaceView != null) {
                    TextView tvFreeVocTime;
                    id = R.id.tv_free_voc_time;
                    tvFreeVocTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvFreeVocTime != null) {
                      // The root must itself be a ConstraintLayout, or this cast throws a
                      // ClassCastException even after all nine views were found.
                      return new LiveRoomVideoQuestionItemBinding((ConstraintLayout) rootView, bgFreeVocTime, clVideoWheatContainer, connectTime, cuvAnim, ivAvatar, name, role, surfaceView, tvFreeVocTime);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
