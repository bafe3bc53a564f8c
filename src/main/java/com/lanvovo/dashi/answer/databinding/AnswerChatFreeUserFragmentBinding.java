/*
 * Gives typed access to the views of the answer_chat_free_user_fragment layout, whose root must be
 * a FrameLayout. inflate creates the tree and passes its root to bind. bind looks up nineteen
 * required children by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that carries that ID's resource name. The view with ID llTopContainer is
 * not stored itself; it is handed to AnswerChatTeacherInfoBinding.bind, and the nested binding
 * that comes back is kept as teacherInfo. Only bind calls the private constructor, so every field
 * is assigned exactly once.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.AdvStartTeacherView;

public final class AnswerChatFreeUserFragmentBinding implements ViewBinding {
  /**
   * The FrameLayout root; it is not searched for but cast from the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activityBgIv;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AdvStartTeacherView advTeacherRank;

  @NonNull
  public final ConstraintLayout callLay;

  @NonNull
  public final TextView callPrice;

  @NonNull
  public final ConstraintLayout clFreeInquiryGuideContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flDragContainer;

  @NonNull
  public final ImageView imStates;

  @NonNull
  public final ImageView ivCloseFree;

  @NonNull
  public final ImageView ivFreeInquiry;

  @NonNull
  public final ImageView ivFreeInquiryLine;

  @NonNull
  public final ImageView ivPrivacyProtection;

  /**
   * Nested binding built from the llTopContainer view, so that view's contents are reached through
   * this object rather than through fields here; the field name differs from the ID it comes from.
   */
  @NonNull
  public final AnswerChatTeacherInfoBinding teacherInfo;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout rlCllIcon;

  @NonNull
  public final RelativeLayout rlFreeTime;

  @NonNull
  public final TextView tvFreeInquiryChance;

  @NonNull
  public final TextView tvFreeTime;

  /**
   * Private so that instances come only from bind, after each view field's lookup has returned a
   * non-null view.
   */
  private AnswerChatFreeUserFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityBgIv, @NonNull FrameLayout adContainer,
      @NonNull AdvStartTeacherView advTeacherRank, @NonNull ConstraintLayout callLay,
      @NonNull TextView callPrice,
      @NonNull ConstraintLayout clFreeInquiryGuideContainer,
      @NonNull FrameLayout container, @NonNull FrameLayout flDragContainer,
      @NonNull ImageView imStates, @NonNull ImageView ivCloseFree,
      @NonNull ImageView ivFreeInquiry, @NonNull ImageView ivFreeInquiryLine,
      @NonNull ImageView ivPrivacyProtection, @NonNull AnswerChatTeacherInfoBinding teacherInfo,
      @NonNull LottieAnimationView lottieView, @NonNull RelativeLayout rlCllIcon,
      @NonNull RelativeLayout rlFreeTime, @NonNull TextView tvFreeInquiryChance,
      @NonNull TextView tvFreeTime) {
    this.rootView = rootView;
    this.activityBgIv = activityBgIv;
    this.adContainer = adContainer;
    this.advTeacherRank = advTeacherRank;
    this.callLay = callLay;
    this.callPrice = callPrice;
    this.clFreeInquiryGuideContainer = clFreeInquiryGuideContainer;
    this.container = container;
    this.flDragContainer = flDragContainer;
    this.imStates = imStates;
    this.ivCloseFree = ivCloseFree;
    this.ivFreeInquiry = ivFreeInquiry;
    this.ivFreeInquiryLine = ivFreeInquiryLine;
    this.ivPrivacyProtection = ivPrivacyProtection;
    this.teacherInfo = teacherInfo;
    this.lottieView = lottieView;
    this.rlCllIcon = rlCllIcon;
    this.rlFreeTime = rlFreeTime;
    this.tvFreeInquiryChance = tvFreeInquiryChance;
    this.tvFreeTime = tvFreeTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerChatFreeUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerChatFreeUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching, if
    // asked for, is done below, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.answer_chat_free_user_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a non-null parent, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerChatFreeUserFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before searching, so when a lookup fails and breaks out of this block, id
    // still names that view; for example, if all views up to call_lay are found but call_price is
    // not, id ends as R.id.call_price and nothing after it is searched.
    missingId: {
      id = R.id.activityBgIv;
      // The cast is the only type check: a view with this ID but another class throws
      // ClassCastException rather than the missing-view error.
      ImageView activityBgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityBgIv == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adv_teacher_rank;
      AdvStartTeacherView advTeacherRank = (AdvStartTeacherView) ViewBindings.findChildViewById(rootView, id);
      if (advTeacherRank == null) {
        break missingId;
      }

      id = R.id.call_lay;
      ConstraintLayout callLay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (callLay == null) {
        break missingId;
      }

      id = R.id.call_price;
      TextView callPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callPrice == null) {
        break missingId;
      }

      id = R.id.cl_free_inquiry_guide_container;
      ConstraintLayout clFreeInquiryGuideContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFreeInquiryGuideContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flDragContainer;
      FrameLayout flDragContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDragContainer == null) {
        break missingId;
      }

      id = R.id.im_states;
      ImageView imStates = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imStates == null) {
        break missingId;
      }

      id = R.id.iv_close_free;
      ImageView ivCloseFree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFree == null) {
        break missingId;
      }

      id = R.id.iv_free_inquiry;
      ImageView ivFreeInquiry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreeInquiry == null) {
        break missingId;
      }

      id = R.id.iv_free_inquiry_line;
      ImageView ivFreeInquiryLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreeInquiryLine == null) {
        break missingId;
      }

      id = R.id.ivPrivacyProtection;
      ImageView ivPrivacyProtection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyProtection == null) {
        break missingId;
      }

      // Kept as a plain View because it is used only as input to the nested binding's bind, not
      // stored in a field of this class.
      id = R.id.llTopContainer;
      View llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so whatever this nested bind does on failure happens
      // before lottie_view and the IDs after it are checked.
      AnswerChatTeacherInfoBinding teacherInfo = AnswerChatTeacherInfoBinding.bind(llTopContainer);

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rl_cll_icon;
      RelativeLayout rlCllIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCllIcon == null) {
        break missingId;
      }

      id = R.id.rl_free_time;
      RelativeLayout rlFreeTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_free_inquiry_chance;
      TextView tvFreeInquiryChance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeInquiryChance == null) {
        break missingId;
      }

      // The last required lookup; once it passes, every field value is known and non-null except
      // the nested binding.
      id = R.id.tv_free_time;
      TextView tvFreeTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new AnswerChatFreeUserFragmentBinding((FrameLayout) rootView, activityBgIv, adContainer,
          advTeacherRank, callLay, callPrice, clFreeInquiryGuideContainer, container,
          flDragContainer, imStates, ivCloseFree, ivFreeInquiry, ivFreeInquiryLine,
          ivPrivacyProtection, teacherInfo, lottieView, rlCllIcon, rlFreeTime, tvFreeInquiryChance,
          tvFreeTime);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate get either a complete binding or an
    // exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
