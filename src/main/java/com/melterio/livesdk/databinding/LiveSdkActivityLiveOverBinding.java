/*
 * Binds the live_over layout: close and avatar images, name and title text, three dividers, fan
 * and watch counts with their captions, a duration, an action BLTextView, and a recommendation
 * list with its Group. inflate builds the tree from the layout and passes it to bind. bind
 * resolves sixteen children by id in a fixed sequence and stops at the first one that is missing.
 * The root doubles as rootContainer, so rootView and rootContainer point at the same
 * ConstraintLayout. Every public field is set once in the constructor and is final.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkActivityLiveOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View horizontalDivider1;

  @NonNull
  public final View horizontalDivider2;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * This is the same object as rootView, taken from the root rather than from a child lookup. It
   * is exposed publicly, while rootView is reached through getRoot().
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Setting this Group's visibility changes every view the layout lists as its member, so one call
   * can show or hide several views together.
   */
  @NonNull
  public final Group recommendGroup;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final BLTextView actionButton;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView fansCountTitleText;

  @NonNull
  public final TextView liveDurationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView watchCountText;

  @NonNull
  public final TextView watchCountTitleText;

  /**
   * The constructor is private: instances come only from bind, which passes views already checked
   * for null. The arguments are stored in order with no further checks.
   */
  private LiveSdkActivityLiveOverBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View horizontalDivider1, @NonNull View horizontalDivider2,
      @NonNull ImageView avatarImage, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout rootContainer, @NonNull Group recommendGroup,
      @NonNull RecyclerView recommendList, @NonNull BLTextView actionButton,
      @NonNull TextView describeText, @NonNull TextView fansCountText,
      @NonNull TextView fansCountTitleText, @NonNull TextView liveDurationText,
      @NonNull TextView nameText, @NonNull TextView titleText, @NonNull TextView watchCountText,
      @NonNull TextView watchCountTitleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.horizontalDivider1 = horizontalDivider1;
    this.horizontalDivider2 = horizontalDivider2;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.rootContainer = rootContainer;
    this.recommendGroup = recommendGroup;
    this.recommendList = recommendList;
    this.actionButton = actionButton;
    this.describeText = describeText;
    this.fansCountText = fansCountText;
    this.fansCountTitleText = fansCountTitleText;
    this.liveDurationText = liveDurationText;
    this.nameText = nameText;
    this.titleText = titleText;
    this.watchCountText = watchCountText;
    this.watchCountTitleText = watchCountTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkActivityLiveOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkActivityLiveOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. addView then
    // attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_activity_live_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkActivityLiveOverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block acts as a single exit. Every null lookup breaks to the throw below, and
    // only a full set of sixteen views reaches the constructor.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.horizontal_divider1;
      View horizontalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider1 == null) {
        break missingId;
      }

      id = R.id.horizontal_divider2;
      View horizontalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // rootContainer needs no lookup because it is the root cast directly, so it can never be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the later lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.recommendGroup;
      // findChildViewById is generic, so the Group, RecyclerView and BLTextView results need no
      // explicit cast. A view of the wrong type under an id would throw ClassCastException at the
      // assignment.
      Group recommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      BLTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFansCountTitle;
      TextView tvFansCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCountTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveDuration;
      TextView tvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchCount;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      id = R.id.tvWatchCountTitle;
      TextView tvWatchCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCountTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the type TextView, so a swap would still compile but would bind the wrong text view to a
      // field.
      return new LiveSdkActivityLiveOverBinding((ConstraintLayout) rootView, divider,
          horizontalDivider1, horizontalDivider2, ivAvatar, ivClose,
          rootContainer, recommendGroup, rvRecommend, tvBtn, tvDescribe, tvFansCount,
          tvFansCountTitle, tvLiveDuration, tvName, tvTitle, tvWatchCount, tvWatchCountTitle);
    }
    // id is the first unresolved id. For example, it is R.id.tvName if divider through
    // tvLiveDuration were all found. getResourceName makes it readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
