/*
 * Binds the answer_teacher_info_item2 layout, whose root is a ConstraintLayout also exposed as
 * rootContainer, to eleven child fields whose names and ids match AnswerTeacherInfoItem1Binding's.
 * Both inflate overloads inflate the tree and call bind. bind fills the fields in a fixed order or
 * throws a NullPointerException naming the first id not found. Because only bind calls the private
 * constructor, every field of an instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;

public final class AnswerTeacherInfoItem2Binding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout. The cast in bind fails with ClassCastException
   * for a root of any other class.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView areaTv;

  /**
   * Same object as rootLayout. Unlike the children, it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final TextView jobTitleTv;

  @NonNull
  public final TextView locationTv;

  /**
   * Found by R.id.numLy and must be a LinearLayout, even though the root here is a
   * ConstraintLayout.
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

  private AnswerTeacherInfoItem2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView answerTv, @NonNull TextView areaTv,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView fansTv,
      @NonNull TextView jobTitleTv, @NonNull TextView locationTv, @NonNull LinearLayout numLy,
      @NonNull TextView scoreTv, @NonNull TextView serviceAreaTv,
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

  /**
   * Returns the ConstraintLayout root, narrowing ViewBinding's View return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AnswerTeacherInfoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerTeacherInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to parent. The
    // addView below then attaches it only when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.answer_teacher_info_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerTeacherInfoItem2Binding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the code after the labeled block can name what was missing.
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

      // Taken after answerTv and areaTv are found, so those two are reported missing before a
      // non-ConstraintLayout root causes ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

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

      // Reached only if all eleven lookups found a view. The constructor gets the same cast root
      // for both rootLayout and rootContainer.
      return new AnswerTeacherInfoItem2Binding((ConstraintLayout) rootView, answerTv, areaTv,
          rootContainer, fansTv, jobTitleTv, locationTv, numLy, scoreTv, serviceAreaTv,
          teacherAvatarIv, teacherNameTv, yearTv);
    }
    // With scoreTv and yearTv both absent, the block breaks at scoreTv first, so the message names
    // only R.id.scoreTv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
