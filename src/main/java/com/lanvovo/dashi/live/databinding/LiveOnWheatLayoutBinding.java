/*
 * Binds the views of the live_on_wheat_layout layout: an animation view, an avatar, status, time
 * and name texts, and an inner cl_on_wheat layout. Callers get the binding from inflate, which
 * inflates, optionally attaches and then calls bind, or from bind directly. bind finds each child
 * by id and throws with the first missing one. wheatContainer is not found by id; it is the root
 * view itself, so it and getRoot() refer to the same object.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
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

public final class LiveOnWheatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LImageView avatarImage;

  @NonNull
  public final BLTextView callStatusText;

  @NonNull
  public final TextView callTimeText;

  /**
   * Same instance as rootView, taken by casting the root in bind rather than by an id lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout wheatContainer;

  @NonNull
  public final TextView nameText;

  /**
   * Found through cl_on_wheat; it is the first view bind checks.
   */
  @NonNull
  public final BLConstraintLayout onWheatLayout;

  private LiveOnWheatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LImageView avatarImage,
      @NonNull BLTextView callStatusText, @NonNull TextView callTimeText,
      @NonNull ConstraintLayout wheatContainer, @NonNull TextView nameText,
      @NonNull BLConstraintLayout onWheatLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.avatarImage = avatarImage;
    this.callStatusText = callStatusText;
    this.callTimeText = callTimeText;
    this.wheatContainer = wheatContainer;
    this.nameText = nameText;
    this.onWheatLayout = onWheatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOnWheatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveOnWheatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_on_wheat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveOnWheatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_on_wheat;
      BLConstraintLayout onWheatLayout = ViewBindings.findChildViewById(rootView, id);
      if (onWheatLayout == null) {
        break missingId;
      }

      // The root is cast only after cl_on_wheat is found. If cl_on_wheat is absent, the missing-id
      // error is thrown first; if it is present and the root is not a ConstraintLayout,
      // ClassCastException is thrown here.
      ConstraintLayout wheatContainer = (ConstraintLayout) rootView;

      id = R.id.cuv_anim;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      BLTextView callStatusText = ViewBindings.findChildViewById(rootView, id);
      if (callStatusText == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView callTimeText = ViewBindings.findChildViewById(rootView, id);
      if (callTimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument while wheatContainer holds the same view, so
      // the constructor receives one object in two parameters.
      return new LiveOnWheatLayoutBinding((ConstraintLayout) rootView, animationView, avatarImage,
          callStatusText, callTimeText, wheatContainer, nameText, onWheatLayout);
    }
    // Turns the id left by the labeled block into a readable resource name for the exception
    // message, such as "...:id/tv_call_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
