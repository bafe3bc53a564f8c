/*
 * Wraps the answer_user_voice_activity layout, exposing its back and image ImageViews, the
 * FrameLayout named fragment and the topic description TextView next to the ConstraintLayout root.
 * The inflate overloads inflate the layout, optionally attach it, then call bind. bind finds each
 * view in turn and either builds the instance or throws naming the first absent id.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;

public final class AnswerUserVoiceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView tvTopicDesc;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private AnswerUserVoiceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull FrameLayout fragment, @NonNull ImageView imageIv,
      @NonNull TextView tvTopicDesc) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.fragment = fragment;
    this.imageIv = imageIv;
    this.tvTopicDesc = tvTopicDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerUserVoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerUserVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the layout's own top view, and the addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.answer_user_voice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerUserVoiceActivityBinding bind(@NonNull View rootView) {
    int id;
    // The views are looked up in a fixed order: back, fragment, image, then topic text. If both
    // fragment and tvTopicDesc were absent, id would stop at R.id.fragment, because the break
    // happens before later ids are assigned.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.tvTopicDesc;
      TextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout for this cast to succeed.
      return new AnswerUserVoiceActivityBinding((ConstraintLayout) rootView, backIv, fragment,
          imageIv, tvTopicDesc);
    }
    // Looks up the resource name for the id that was left in the variable by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
