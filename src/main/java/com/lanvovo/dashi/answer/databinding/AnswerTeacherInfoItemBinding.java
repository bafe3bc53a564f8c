/*
 * Holds the root LinearLayout of the answer_teacher_info_item layout together with its normal and
 * special teacher views, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and hand the root to bind. bind is the only
 * caller of the private constructor, so every instance has all three views found.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.view.NormalTeacherView;
import com.lanvovo.dashi.answer.chat.view.SpecialTeacherView;

public final class AnswerTeacherInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTeacherView normalTeacherView;

  @NonNull
  public final SpecialTeacherView specialTeacherView;

  private AnswerTeacherInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTeacherView normalTeacherView,
      @NonNull SpecialTeacherView specialTeacherView) {
    this.rootView = rootView;
    this.normalTeacherView = normalTeacherView;
    this.specialTeacherView = specialTeacherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerTeacherInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerTeacherInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, so the binding keeps the right root even when it is added to the parent on the
    // next line.
    View root = inflater.inflate(R.layout.answer_teacher_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerTeacherInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so after a break the variable names the
    // first view that was not found; success returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.normalTeacherView;
      NormalTeacherView normalTeacherView = ViewBindings.findChildViewById(rootView, id);
      if (normalTeacherView == null) {
        break missingId;
      }

      id = R.id.specialTeacherView;
      SpecialTeacherView specialTeacherView = ViewBindings.findChildViewById(rootView, id);
      if (specialTeacherView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new AnswerTeacherInfoItemBinding((LinearLayout) rootView, normalTeacherView,
          specialTeacherView);
    }
    // Turns the numeric id into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
