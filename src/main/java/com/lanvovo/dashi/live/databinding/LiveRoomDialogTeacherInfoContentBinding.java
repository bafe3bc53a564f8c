/*
 * Binds the live_room_dialog_teacher_info_content layout to seventeen required child views: nine
 * TextViews, four ImageViews, two plain Views and two RecyclerViews. inflate builds the tree and
 * passes the root to bind. bind resolves every child by id and hands them, with the
 * ConstraintLayout root, to the private constructor. A missing view stops binding with a
 * NullPointerException naming that view. As a result, a caller either gets every field non-null or
 * no binding at all. Fields are final, so a binding always refers to the same views.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogTeacherInfoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authentication;

  @NonNull
  public final TextView desc;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get no
   * widget-specific methods without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView editRoomInfo;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView liveBadgeCountBg;

  @NonNull
  public final TextView liveBadgeCountTitle;

  @NonNull
  public final TextView liveBadgeLiveCountNum;

  @NonNull
  public final ImageView liveBadgeSolveQuestionBg;

  @NonNull
  public final TextView liveBadgeSolveQuestionNum;

  @NonNull
  public final TextView liveBadgeSolveQuestionTitle;

  @NonNull
  public final TextView name;

  /**
   * Only held here: the binding sets neither an adapter nor a layout manager on operateList or
   * tagList.
   */
  @NonNull
  public final RecyclerView operateList;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final RecyclerView tagList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LiveRoomDialogTeacherInfoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authentication, @NonNull TextView desc, @NonNull View divider,
      @NonNull TextView editRoomInfo, @NonNull TextView fansCount, @NonNull TextView followCount,
      @NonNull View horizontalDivider, @NonNull ImageView liveBadgeCountBg,
      @NonNull TextView liveBadgeCountTitle, @NonNull TextView liveBadgeLiveCountNum,
      @NonNull ImageView liveBadgeSolveQuestionBg, @NonNull TextView liveBadgeSolveQuestionNum,
      @NonNull TextView liveBadgeSolveQuestionTitle, @NonNull TextView name,
      @NonNull RecyclerView operateList, @NonNull ImageView sex, @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.authentication = authentication;
    this.desc = desc;
    this.divider = divider;
    this.editRoomInfo = editRoomInfo;
    this.fansCount = fansCount;
    this.followCount = followCount;
    this.horizontalDivider = horizontalDivider;
    this.liveBadgeCountBg = liveBadgeCountBg;
    this.liveBadgeCountTitle = liveBadgeCountTitle;
    this.liveBadgeLiveCountNum = liveBadgeLiveCountNum;
    this.liveBadgeSolveQuestionBg = liveBadgeSolveQuestionBg;
    this.liveBadgeSolveQuestionNum = liveBadgeSolveQuestionNum;
    this.liveBadgeSolveQuestionTitle = liveBadgeSolveQuestionTitle;
    this.name = name;
    this.operateList = operateList;
    this.sex = sex;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogTeacherInfoContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogTeacherInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; when attachToParent is true, the root is added manually,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_room_dialog_teacher_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogTeacherInfoContentBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups run in declaration order, and each writes id first; the first null breaks
    // out with id still set to that view's id. For example, if only sex is absent, the fifteen
    // lookups before it succeed, id becomes R.id.sex, its lookup returns null, and tag_list is
    // never checked.
    missingId: {
      id = R.id.authentication;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of the wrong type here throws ClassCastException rather than taking the missing-id path.
      ImageView authentication = ViewBindings.findChildViewById(rootView, id);
      if (authentication == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_room_info;
      TextView editRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (editRoomInfo == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.live_badge_count_bg;
      ImageView liveBadgeCountBg = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeCountBg == null) {
        break missingId;
      }

      id = R.id.live_badge_count_title;
      TextView liveBadgeCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeCountTitle == null) {
        break missingId;
      }

      id = R.id.live_badge_live_count_num;
      TextView liveBadgeLiveCountNum = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeLiveCountNum == null) {
        break missingId;
      }

      id = R.id.live_badge_solve_question_bg;
      ImageView liveBadgeSolveQuestionBg = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeSolveQuestionBg == null) {
        break missingId;
      }

      id = R.id.live_badge_solve_question_num;
      TextView liveBadgeSolveQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeSolveQuestionNum == null) {
        break missingId;
      }

      id = R.id.live_badge_solve_question_title;
      TextView liveBadgeSolveQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeSolveQuestionTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operate_list;
      // A result that is not a RecyclerView fails here with ClassCastException, not through the
      // missing-id message.
      RecyclerView operateList = ViewBindings.findChildViewById(rootView, id);
      if (operateList == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the cast fails if the root is not a
      // ConstraintLayout.
      return new LiveRoomDialogTeacherInfoContentBinding((ConstraintLayout) rootView, authentication,
          desc, divider, editRoomInfo, fansCount, followCount, horizontalDivider, liveBadgeCountBg,
          liveBadgeCountTitle, liveBadgeLiveCountNum, liveBadgeSolveQuestionBg,
          liveBadgeSolveQuestionNum, liveBadgeSolveQuestionTitle, name, operateList, sex, tagList);
    }
    // getResourceName yields the package:id/entry form, so for the example above the message ends
    // with the package name followed by id/sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
