/*
 * Holds typed references to the views of the live_sdk_room_recommend_course_item layout, whose
 * root is a ConstraintLayout. A caller either inflates that layout through inflate, which hands
 * the new root to bind, or calls bind on a root it already has. bind looks up every required child
 * by ID and builds the holder only when all of them are found; otherwise it throws, naming the
 * first ID that was missing. All fields are final and set once, so the holder keeps pointing at
 * the same views.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class LiveSdkRoomRecommendCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the layout found under R.id.clAvatar; bind checks only that this view exists, and the
   * nested type's own bind resolves the views inside it.
   */
  @NonNull
  public final LiveSdkCommonAvatarLayoutBinding avatarLayout;

  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TagFlowLayout courseTagFlow;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView remainCountText;

  @NonNull
  public final BLTextView signUpNowText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every reference passed in has been checked
   * for null.
   */
  private LiveSdkRoomRecommendCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveSdkCommonAvatarLayoutBinding avatarLayout,
      @NonNull LiveSdkAnchorCommonTitleLayoutBinding titleLayout,
      @NonNull TagFlowLayout courseTagFlow, @NonNull TextView priceText,
      @NonNull TextView remainCountText, @NonNull BLTextView signUpNowText,
      @NonNull TextView startTimeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.titleLayout = titleLayout;
    this.courseTagFlow = courseTagFlow;
    this.priceText = priceText;
    this.remainCountText = remainCountText;
    this.signUpNowText = signUpNowText;
    this.startTimeText = startTimeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomRecommendCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params for
   * the root. Attaching happens through addView afterwards, and only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static LiveSdkRoomRecommendCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_room_recommend_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first missing one. Each failed check
   * breaks out of the labeled block, skipping the constructor call, while id still holds the ID
   * that failed. For example, if clAvatar and llTitle exist but tflCourseTag does not, the
   * exception names tflCourseTag. rootView must be a ConstraintLayout, or the cast at the end
   * fails.
   */
  @NonNull
  public static LiveSdkRoomRecommendCourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clAvatar;
      View clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }
      LiveSdkCommonAvatarLayoutBinding avatarLayout = LiveSdkCommonAvatarLayoutBinding.bind(clAvatar);

      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LiveSdkAnchorCommonTitleLayoutBinding titleLayout = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      id = R.id.tflCourseTag;
      TagFlowLayout courseTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (courseTagFlow == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView remainCountText = ViewBindings.findChildViewById(rootView, id);
      if (remainCountText == null) {
        break missingId;
      }

      id = R.id.tvSignUpNow;
      BLTextView signUpNowText = ViewBindings.findChildViewById(rootView, id);
      if (signUpNowText == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LiveSdkRoomRecommendCourseItemBinding((ConstraintLayout) rootView, avatarLayout,
          titleLayout, courseTagFlow, priceText, remainCountText, signUpNowText, startTimeText,
          titleText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
