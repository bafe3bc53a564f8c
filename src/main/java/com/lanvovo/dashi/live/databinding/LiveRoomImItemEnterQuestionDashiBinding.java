/*
 * Binds the views of the live_room_im_item_enter_question_dashi layout to final fields under a
 * ConstraintLayout root: four guidelines, a LinearLayout, a BLLinearLayout, an LImageView, two
 * ImageViews and two TextViews. Both inflate overloads funnel into bind, which resolves all eleven
 * ids in turn. It returns a binding only when none is missing; otherwise it throws with the
 * resource name of the first absent id. Once built, the binding holds no other state and its
 * references never change.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLLinearLayout;

public final class LiveRoomImItemEnterQuestionDashiBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; callers add this to a container or
   * return it as an item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView freeConsultTime;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LinearLayout quesContainer;

  /**
   * Declared as BLLinearLayout, so the view with id ques_layout must be of that class; if it is a
   * plain LinearLayout, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLLinearLayout quesLayout;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  private LiveRoomImItemEnterQuestionDashiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView freeConsultTime,
      @NonNull Guideline leftGuideline, @NonNull LinearLayout quesContainer,
      @NonNull BLLinearLayout quesLayout, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull LImageView userAvatar,
      @NonNull ImageView userAvatarWear, @NonNull TextView userName, @NonNull ImageView userRole) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.freeConsultTime = freeConsultTime;
    this.leftGuideline = leftGuideline;
    this.quesContainer = quesContainer;
    this.quesLayout = quesLayout;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
    this.userName = userName;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemEnterQuestionDashiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemEnterQuestionDashiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the View handed to bind is always the inflated
    // root; inflating with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.live_room_im_item_enter_question_dashi, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemEnterQuestionDashiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit: any null lookup jumps past the constructor
    // call to the error path, with id still set to the failing lookup.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Checked second, right after bottom_guideline, so a layout lacking both reports only
      // bottom_guideline.
      id = R.id.free_consult_time;
      TextView freeConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (freeConsultTime == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.ques_container;
      LinearLayout quesContainer = ViewBindings.findChildViewById(rootView, id);
      if (quesContainer == null) {
        break missingId;
      }

      id = R.id.ques_layout;
      BLLinearLayout quesLayout = ViewBindings.findChildViewById(rootView, id);
      if (quesLayout == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      LImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      ImageView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // All eleven references are non-null here; the root cast still requires the inflated
      // layout's top view to be a ConstraintLayout.
      return new LiveRoomImItemEnterQuestionDashiBinding((ConstraintLayout) rootView,
          bottomGuideline, freeConsultTime, leftGuideline, quesContainer, quesLayout,
          rightGuideline, topGuideline, userAvatar, userAvatarWear, userName, userRole);
    }
    // getResourceName turns the numeric id back into its full name for the message; it throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
