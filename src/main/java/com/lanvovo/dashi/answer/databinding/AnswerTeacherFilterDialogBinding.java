/*
 * View binding for the teacher filter dialog layout: inflate builds the view tree and bind looks
 * up its five required children by id, keeping them as final fields beside the FrameLayout root. A
 * caller gets either a fully populated binding or a NullPointerException naming the first id that
 * could not be found. The fields hold views only; no listeners or state are attached here.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class AnswerTeacherFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView allTeacher;

  @NonNull
  public final BLTextView commonTeacher;

  @NonNull
  public final BLTextView masterTeacher;

  @NonNull
  public final BLConstraintLayout selfTeacherContent;

  @NonNull
  public final BLTextView selfTeacherItem;

  private AnswerTeacherFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull BLConstraintLayout selfTeacherContent, @NonNull BLTextView allTeacher,
      @NonNull BLTextView commonTeacher, @NonNull BLTextView masterTeacher,
      @NonNull BLTextView selfTeacherItem) {
    this.rootView = rootView;
    this.allTeacher = allTeacher;
    this.commonTeacher = commonTeacher;
    this.masterTeacher = masterTeacher;
    this.selfTeacherContent = selfTeacherContent;
    this.selfTeacherItem = selfTeacherItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerTeacherFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerTeacherFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so attachment depends only on attachToParent below; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.answer_teacher_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerTeacherFilterDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names
      // clSelfTeacherContent first, then tvAllTeacher, and so on down the list.
      id = R.id.clSelfTeacherContent;
      BLConstraintLayout selfTeacherContent = ViewBindings.findChildViewById(rootView, id);
      if (selfTeacherContent == null) {
        break missingId;
      }

      id = R.id.tvAllTeacher;
      BLTextView allTeacher = ViewBindings.findChildViewById(rootView, id);
      if (allTeacher == null) {
        break missingId;
      }

      id = R.id.tvCommonTeacher;
      BLTextView commonTeacher = ViewBindings.findChildViewById(rootView, id);
      if (commonTeacher == null) {
        break missingId;
      }

      id = R.id.tvMasterTeacher;
      BLTextView masterTeacher = ViewBindings.findChildViewById(rootView, id);
      if (masterTeacher == null) {
        break missingId;
      }

      id = R.id.tvSelfTeacherItem;
      BLTextView selfTeacherItem = ViewBindings.findChildViewById(rootView, id);
      if (selfTeacherItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AnswerTeacherFilterDialogBinding((FrameLayout) rootView, selfTeacherContent,
          allTeacher, commonTeacher, masterTeacher, selfTeacherItem);
    }
    // Turns the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
