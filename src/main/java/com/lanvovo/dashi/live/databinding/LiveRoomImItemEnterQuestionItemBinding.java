/*
 * Wraps the live_room_im_item_enter_question_item layout, a ConstraintLayout root holding two
 * TextViews, ques_confirm and ques_text. inflate loads the layout and hands its root to bind. bind
 * throws if either TextView is absent and otherwise returns the binding.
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

import com.lanvovo.dashi.live.R;

public final class LiveRoomImItemEnterQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quesConfirm;

  @NonNull
  public final TextView quesText;

  private LiveRoomImItemEnterQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quesConfirm, @NonNull TextView quesText) {
    this.rootView = rootView;
    this.quesConfirm = quesConfirm;
    this.quesText = quesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemEnterQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemEnterQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives this layout's own root; attaching
    // then happens only when requested.
    View root = inflater.inflate(R.layout.live_room_im_item_enter_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemEnterQuestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ques_confirm is looked up first, so when both views are missing the error names
    // ques_confirm.
    missingId: {
      id = R.id.ques_confirm;
      TextView quesConfirm = ViewBindings.findChildViewById(rootView, id);
      if (quesConfirm == null) {
        break missingId;
      }

      id = R.id.ques_text;
      TextView quesText = ViewBindings.findChildViewById(rootView, id);
      if (quesText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new LiveRoomImItemEnterQuestionItemBinding((ConstraintLayout) rootView, quesConfirm,
          quesText);
    }
    // id still holds the lookup that failed, so the exception message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
