/*
 * Holds direct references to each child view of the answer_ask_teacher_list_item row, so callers
 * can use them without repeated findViewById lookups. Instances come only from bind, which both
 * inflate overloads call after inflating the layout. bind looks up each child by id and either
 * builds the object with all of them or throws, naming the first missing id. Once built, the
 * object never changes and every field is non-null.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.noober.background.view.BLTextView;

/**
 * Implements ViewBinding so code that only knows that interface can still fetch the row's root
 * through getRoot.
 */
public final class AnswerAskTeacherListItemBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the inflated root to ConstraintLayout, so the layout's top element
   * must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final RCImageView avatar;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires it in the
   * layout like any other child.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView consult;

  @NonNull
  public final FrameLayout flConsultHim;

  /**
   * ConstraintLayout Group: setting its visibility applies to each view it references, so callers
   * can show or hide that set of views in one call.
   */
  @NonNull
  public final Group groupDiscountOrCoupon;

  @NonNull
  public final Group groupOldPrice;

  @NonNull
  public final ImageView ivLivingAnim;

  @NonNull
  public final ImageView ivSignArrow;

  @NonNull
  public final ImageView ivTeacherLabel;

  @NonNull
  public final TextView jobTitle;

  /**
   * Project-specific types such as this one, RCImageView, LingjiRatingBar, TagFlowLayout and
   * BLTextView are stored as their concrete classes. A view with a matching id but another class
   * makes bind fail with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final BaseLiveRoomAnim livingAnim;

  @NonNull
  public final LinearLayout llLivingTip;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView online;

  @NonNull
  public final TextView score;

  @NonNull
  public final LingjiRatingBar scoreRatingBar;

  @NonNull
  public final Barrier serBarrier;

  @NonNull
  public final TagFlowLayout serverLsLayout;

  @NonNull
  public final TextView serverPrice;

  @NonNull
  public final TextView serverPriceOrigin;

  @NonNull
  public final TextView serverPriceRaise;

  @NonNull
  public final TextView serverPrize;

  /**
   * Space draws nothing but is still looked up and required by bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tvConsultHim;

  @NonNull
  public final BLTextView tvDiscountPrice;

  @NonNull
  public final TextView tvLimitDiscount;

  @NonNull
  public final TextView tvOnlyOriginalPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView workYear;

  /**
   * Private, so bind is the only way to obtain an instance. It stores each reference as given
   * without checks, relying on bind having rejected nulls.
   */
  private AnswerAskTeacherListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerCount, @NonNull RCImageView avatar, @NonNull Barrier bottomBarrier,
      @NonNull ImageView consult, @NonNull FrameLayout flConsultHim,
      @NonNull Group groupDiscountOrCoupon, @NonNull Group groupOldPrice,
      @NonNull ImageView ivLivingAnim, @NonNull ImageView ivSignArrow,
      @NonNull ImageView ivTeacherLabel, @NonNull TextView jobTitle,
      @NonNull BaseLiveRoomAnim livingAnim, @NonNull LinearLayout llLivingTip,
      @NonNull TextView nickname, @NonNull ImageView online, @NonNull TextView score,
      @NonNull LingjiRatingBar scoreRatingBar, @NonNull Barrier serBarrier,
      @NonNull TagFlowLayout serverLsLayout, @NonNull TextView serverPrice,
      @NonNull TextView serverPriceOrigin, @NonNull TextView serverPriceRaise,
      @NonNull TextView serverPrize, @NonNull Space space, @NonNull ImageView tagIcon,
      @NonNull TextView tvConsultHim, @NonNull BLTextView tvDiscountPrice,
      @NonNull TextView tvLimitDiscount, @NonNull TextView tvOnlyOriginalPrice,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvSign, @NonNull TextView workYear) {
    this.rootView = rootView;
    this.answerCount = answerCount;
    this.avatar = avatar;
    this.bottomBarrier = bottomBarrier;
    this.consult = consult;
    this.flConsultHim = flConsultHim;
    this.groupDiscountOrCoupon = groupDiscountOrCoupon;
    this.groupOldPrice = groupOldPrice;
    this.ivLivingAnim = ivLivingAnim;
    this.ivSignArrow = ivSignArrow;
    this.ivTeacherLabel = ivTeacherLabel;
    this.jobTitle = jobTitle;
    this.livingAnim = livingAnim;
    this.llLivingTip = llLivingTip;
    this.nickname = nickname;
    this.online = online;
    this.score = score;
    this.scoreRatingBar = scoreRatingBar;
    this.serBarrier = serBarrier;
    this.serverLsLayout = serverLsLayout;
    this.serverPrice = serverPrice;
    this.serverPriceOrigin = serverPriceOrigin;
    this.serverPriceRaise = serverPriceRaise;
    this.serverPrize = serverPrize;
    this.space = space;
    this.tagIcon = tagIcon;
    this.tvConsultHim = tvConsultHim;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvLimitDiscount = tvLimitDiscount;
    this.tvOnlyOriginalPrice = tvOnlyOriginalPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSign = tvSign;
    this.workYear = workYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AnswerAskTeacherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerAskTeacherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done separately below so the view is added exactly once.
    View root = inflater.inflate(R.layout.answer_ask_teacher_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent; addView places the row
      // after the parent's existing children.
      parent.addView(root);
    }
    // Binding runs after any attach and works from the inflated root, not the parent, so the
    // lookups stay within this row.
    return bind(root);
  }

  /**
   * Also usable on a row view inflated elsewhere, such as a recycled list item view. Each call
   * performs every lookup afresh, so repeated binding repeats all the searches.
   */
  @NonNull
  public static AnswerAskTeacherListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, when the labelled block is left early, it still
      // holds the id that failed. For example, if answer_count is absent, the first check breaks
      // out with id equal to R.id.answer_count.
      id = R.id.answer_count;
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.consult;
      ImageView consult = ViewBindings.findChildViewById(rootView, id);
      if (consult == null) {
        break missingId;
      }

      id = R.id.flConsultHim;
      FrameLayout flConsultHim = ViewBindings.findChildViewById(rootView, id);
      if (flConsultHim == null) {
        break missingId;
      }

      id = R.id.group_discount_or_coupon;
      Group groupDiscountOrCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscountOrCoupon == null) {
        break missingId;
      }

      id = R.id.group_old_price;
      Group groupOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupOldPrice == null) {
        break missingId;
      }

      id = R.id.ivLivingAnim;
      ImageView ivLivingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingAnim == null) {
        break missingId;
      }

      id = R.id.ivSignArrow;
      ImageView ivSignArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSignArrow == null) {
        break missingId;
      }

      id = R.id.iv_teacher_label;
      ImageView ivTeacherLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherLabel == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.livingAnim;
      BaseLiveRoomAnim livingAnim = ViewBindings.findChildViewById(rootView, id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.llLivingTip;
      LinearLayout llLivingTip = ViewBindings.findChildViewById(rootView, id);
      if (llLivingTip == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure. If both online and work_year
      // were absent, only online would be reported.
      id = R.id.online;
      ImageView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_rating_bar;
      LingjiRatingBar scoreRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreRatingBar == null) {
        break missingId;
      }

      id = R.id.ser_barrier;
      Barrier serBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serBarrier == null) {
        break missingId;
      }

      id = R.id.server_ls_layout;
      TagFlowLayout serverLsLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverLsLayout == null) {
        break missingId;
      }

      id = R.id.server_price;
      TextView serverPrice = ViewBindings.findChildViewById(rootView, id);
      if (serverPrice == null) {
        break missingId;
      }

      id = R.id.server_price_origin;
      TextView serverPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (serverPriceOrigin == null) {
        break missingId;
      }

      id = R.id.server_price_raise;
      TextView serverPriceRaise = ViewBindings.findChildViewById(rootView, id);
      if (serverPriceRaise == null) {
        break missingId;
      }

      id = R.id.server_prize;
      TextView serverPrize = ViewBindings.findChildViewById(rootView, id);
      if (serverPrize == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tag_icon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tvConsultHim;
      TextView tvConsultHim = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultHim == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      BLTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_limit_discount;
      TextView tvLimitDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDiscount == null) {
        break missingId;
      }

      id = R.id.tvOnlyOriginalPrice;
      TextView tvOnlyOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Last required child; getting past this check means every lookup above succeeded.
      id = R.id.work_year;
      TextView workYear = ViewBindings.findChildViewById(rootView, id);
      if (workYear == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type such as TextView or ImageView, so a swapped pair would still compile but bind the
      // wrong views to fields.
      return new AnswerAskTeacherListItemBinding((ConstraintLayout) rootView, answerCount, avatar,
          bottomBarrier, consult, flConsultHim, groupDiscountOrCoupon, groupOldPrice, ivLivingAnim,
          ivSignArrow, ivTeacherLabel, jobTitle, livingAnim, llLivingTip, nickname, online, score,
          scoreRatingBar, serBarrier, serverLsLayout, serverPrice, serverPriceOrigin,
          serverPriceRaise, serverPrize, space, tagIcon, tvConsultHim, tvDiscountPrice,
          tvLimitDiscount, tvOnlyOriginalPrice, tvOriginalPrice, tvSign, workYear);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into a
    // package:type/entry string, so a missing online view gives a name ending in id/online.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of inflate and bind
    // get an error carrying the readable id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
