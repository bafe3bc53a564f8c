/*
 * Holds typed references to the views of the answer_calculate_report_item layout, so callers reach
 * them without repeated id lookups. Every instance comes from bind, either called directly on an
 * existing view or through inflate, which inflates the layout first and then hands its root to
 * bind. bind looks up twelve child ids in a fixed order. It fails with a NullPointerException
 * naming the first id it cannot find, so a returned binding always has every field set.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class AnswerCalculateReportItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to BLConstraintLayout, so the layout's
   * top element must be that type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLView bgView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so one call shows or hides several views together.
   */
  @NonNull
  public final Group groupQuestionAnswer;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LImageView ivTeacherAvatar;

  @NonNull
  public final BLTextView tvAnswerTip;

  @NonNull
  public final BLTextView tvCheckAnswer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvPrivateConsult;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked are
   * non-null.
   */
  private AnswerCalculateReportItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLView bgView, @NonNull Group groupQuestionAnswer,
      @NonNull LImageView ivAvatar, @NonNull ImageView ivDelete,
      @NonNull LImageView ivTeacherAvatar, @NonNull BLTextView tvAnswerTip,
      @NonNull BLTextView tvCheckAnswer, @NonNull TextView tvName,
      @NonNull BLTextView tvPrivateConsult, @NonNull TextView tvQuestionTime,
      @NonNull TextView tvResult, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.groupQuestionAnswer = groupQuestionAnswer;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvAnswerTip = tvAnswerTip;
    this.tvCheckAnswer = tvCheckAnswer;
    this.tvName = tvName;
    this.tvPrivateConsult = tvPrivateConsult;
    this.tvQuestionTime = tvQuestionTime;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static AnswerCalculateReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the root by hand when attachToParent is
   * set; the parent is still passed so its layout params apply. A true attachToParent needs a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static AnswerCalculateReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.answer_calculate_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCalculateReportItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found, for
    // the message below.
    int id;
    // Labeled block: any missing view breaks straight out to the throw, and only running to the
    // end returns a binding.
    missingId: {
      id = R.id.bg_view;
      BLView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.group_question_answer;
      Group groupQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      LImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_answer_tip;
      BLTextView tvAnswerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTip == null) {
        break missingId;
      }

      id = R.id.tv_check_answer;
      BLTextView tvCheckAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAnswer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_private_consult;
      BLTextView tvPrivateConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateConsult == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a BLConstraintLayout, even when all
      // twelve children were found.
      return new AnswerCalculateReportItemBinding((BLConstraintLayout) rootView, bgView,
          groupQuestionAnswer, ivAvatar, ivDelete, ivTeacherAvatar, tvAnswerTip, tvCheckAnswer,
          tvName, tvPrivateConsult, tvQuestionTime, tvResult, tvStatus);
    }
    // Turns the numeric id into its resource name, so a missing tv_result is reported by that name
    // instead of a raw integer. This local shares the label's name, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
