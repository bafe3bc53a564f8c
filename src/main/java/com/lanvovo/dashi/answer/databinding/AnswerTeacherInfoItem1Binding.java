/*
 * Binds the answer_teacher_info_item1 layout: a LinearLayout root, also exposed as rootContainer,
 * and eleven children found by id. The inflate overloads build the tree and defer to bind. bind
 * fills every field or throws a NullPointerException naming the first missing id, so an instance
 * never carries a null view. Its field names and id lookups match AnswerTeacherInfoItem2Binding's;
 * the two differ in root type and layout.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;

public final class AnswerTeacherInfoItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView areaTv;

  /**
   * Points to the root itself, not a child, and getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final TextView jobTitleTv;

  @NonNull
  public final TextView locationTv;

  /**
   * The only LinearLayout child. Every other child field is a TextView except teacherAvatarIv,
   * which is an ImageView.
   */
  @NonNull
  public final LinearLayout numLy;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView serviceAreaTv;

  @NonNull
  public final ImageView teacherAvatarIv;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView yearTv;

  /**
   * Private. bind supplies each view already checked non-null, with rootLayout and rootContainer
   * set from the same cast root.
   */
  private AnswerTeacherInfoItem1Binding(@NonNull LinearLayout rootLayout,
      @NonNull TextView answerTv, @NonNull TextView areaTv, @NonNull LinearLayout rootContainer,
      @NonNull TextView fansTv, @NonNull TextView jobTitleTv, @NonNull TextView locationTv,
      @NonNull LinearLayout numLy, @NonNull TextView scoreTv, @NonNull TextView serviceAreaTv,
      @NonNull ImageView teacherAvatarIv, @NonNull TextView teacherNameTv,
      @NonNull TextView yearTv) {
    this.rootLayout = rootLayout;
    this.answerTv = answerTv;
    this.areaTv = areaTv;
    this.rootContainer = rootContainer;
    this.fansTv = fansTv;
    this.jobTitleTv = jobTitleTv;
    this.locationTv = locationTv;
    this.numLy = numLy;
    this.scoreTv = scoreTv;
    this.serviceAreaTv = serviceAreaTv;
    this.teacherAvatarIv = teacherAvatarIv;
    this.teacherNameTv = teacherNameTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AnswerTeacherInfoItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerTeacherInfoItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent yields layout params for it even when the root is not attached.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.answer_teacher_info_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerTeacherInfoItem1Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.answerTv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing answerTv or areaTv is reported before a
      // wrong root type, while a missing fansTv or later id is reported only after the cast
      // succeeds.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.fansTv;
      TextView fansTv = ViewBindings.findChildViewById(rootView, id);
      if (fansTv == null) {
        break missingId;
      }

      id = R.id.jobTitleTv;
      TextView jobTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleTv == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.numLy;
      // As with every lookup here, a view with this id but a different class throws
      // ClassCastException at the assignment rather than the missing-id error.
      LinearLayout numLy = ViewBindings.findChildViewById(rootView, id);
      if (numLy == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.serviceAreaTv;
      TextView serviceAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceAreaTv == null) {
        break missingId;
      }

      id = R.id.teacherAvatarIv;
      ImageView teacherAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarIv == null) {
        break missingId;
      }

      id = R.id.teacherNameTv;
      TextView teacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTv == null) {
        break missingId;
      }

      id = R.id.yearTv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      return new AnswerTeacherInfoItem1Binding((LinearLayout) rootView, answerTv, areaTv,
          rootContainer, fansTv, jobTitleTv, locationTv, numLy, scoreTv, serviceAreaTv,
          teacherAvatarIv, teacherNameTv, yearTv);
    }
    // If yearTv is absent, the block breaks with id = R.id.yearTv, and the thrown message ends
    // with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
