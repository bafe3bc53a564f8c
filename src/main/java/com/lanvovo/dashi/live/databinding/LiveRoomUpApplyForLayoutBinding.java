/*
 * Binds the apply-for form, whose root is a NestedScrollView. inflate builds the tree, and bind
 * looks up the birth row, the male and female radio buttons, the question input with its error
 * text, the picture list and title, the notice texts, the commit button and the touch-outside
 * area. All lookups share one labelled block, and the first failure jumps to a single error path
 * that names the absent id. The scroll view field is the root itself rather than a searched child,
 * so it and getRoot return the same object.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomUpApplyForLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout birthLayout;

  @NonNull
  public final TextView commit;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final TextView liveAuditAnnounce;

  @NonNull
  public final TextView liveBirth;

  @NonNull
  public final EditText liveQuestion;

  @NonNull
  public final TextView liveQuestionError;

  @NonNull
  public final TextView liveRoomUpApplyForTips;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final TextView pictureTitle;

  /**
   * Holds the same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout touchOutside;

  private LiveRoomUpApplyForLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout birthLayout, @NonNull TextView commit, @NonNull RadioButton female,
      @NonNull TextView liveAuditAnnounce, @NonNull TextView liveBirth,
      @NonNull EditText liveQuestion, @NonNull TextView liveQuestionError,
      @NonNull TextView liveRoomUpApplyForTips, @NonNull RadioButton male,
      @NonNull RecyclerView picList, @NonNull TextView pictureTitle,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout touchOutside) {
    this.rootView = rootView;
    this.birthLayout = birthLayout;
    this.commit = commit;
    this.female = female;
    this.liveAuditAnnounce = liveAuditAnnounce;
    this.liveBirth = liveBirth;
    this.liveQuestion = liveQuestion;
    this.liveQuestionError = liveQuestionError;
    this.liveRoomUpApplyForTips = liveRoomUpApplyForTips;
    this.male = male;
    this.picList = picList;
    this.pictureTitle = pictureTitle;
    this.scrollView = scrollView;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomUpApplyForLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomUpApplyForLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when it is not attached. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.live_room_up_apply_for_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomUpApplyForLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Twelve children are searched in this order. With several missing, only the first in the
    // order is reported; for example, missing both male and pic_list reports male.
    missingId: {
      id = R.id.birth_layout;
      LinearLayout birthLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthLayout == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.live_audit_announce;
      TextView liveAuditAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (liveAuditAnnounce == null) {
        break missingId;
      }

      id = R.id.live_birth;
      TextView liveBirth = ViewBindings.findChildViewById(rootView, id);
      if (liveBirth == null) {
        break missingId;
      }

      id = R.id.live_question;
      // The view under live_question must be an EditText; a mismatched class fails with
      // ClassCastException rather than reaching the error path below.
      EditText liveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (liveQuestion == null) {
        break missingId;
      }

      id = R.id.live_question_error;
      TextView liveQuestionError = ViewBindings.findChildViewById(rootView, id);
      if (liveQuestionError == null) {
        break missingId;
      }

      id = R.id.live_room_up_apply_for_tips;
      TextView liveRoomUpApplyForTips = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomUpApplyForTips == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.pic_list;
      RecyclerView picList = ViewBindings.findChildViewById(rootView, id);
      if (picList == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      // Cast instead of searched, because the child search covers only views below the root and
      // would never find the root itself.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.touch_outside;
      LinearLayout touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; scrollView was already cast the same way above, so a
      // wrong root type fails there first.
      return new LiveRoomUpApplyForLayoutBinding((NestedScrollView) rootView, birthLayout, commit,
          female, liveAuditAnnounce, liveBirth, liveQuestion, liveQuestionError,
          liveRoomUpApplyForTips, male, picList, pictureTitle, scrollView, touchOutside);
    }
    // Reached only through a break, with id still holding the last id tried, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
