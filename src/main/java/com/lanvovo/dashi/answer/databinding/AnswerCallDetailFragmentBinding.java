/*
 * Binds the answer_call_detail_fragment layout to thirty-three public view fields, so screen code
 * reads and updates those views directly. bind is the single path that builds an instance, and
 * inflate only inflates the layout before delegating to it. Lookups run in field order, each
 * storing its id before searching. The first missing view aborts with a NullPointerException
 * carrying that id's resource name. Every field is final, so a binding keeps the same view
 * references for its whole life.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.view.RatingBarView;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class AnswerCallDetailFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast makes a ConstraintLayout top element a requirement of the
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView evaluationContent;

  @NonNull
  public final TextView evaluationContentReply;

  @NonNull
  public final TextView evaluationTitle;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressContainer;

  /**
   * Declared as RelativeLayout despite the ll prefix, so code that needs a LinearLayout must not
   * assume that type from the name.
   */
  @NonNull
  public final RelativeLayout llRemainTime;

  @NonNull
  public final LinearLayout lyComment;

  @NonNull
  public final LinearLayout lyCoupon;

  @NonNull
  public final LinearLayout lyOrder;

  @NonNull
  public final TextView operationComment;

  @NonNull
  public final TextView operationMessage;

  @NonNull
  public final TextView operationRight;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlDetailAddress;

  /**
   * A TagFlowLayout from the base library. This class only stores the reference and adds no tags
   * to it.
   */
  @NonNull
  public final TagFlowLayout tflEvaluateTag;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvConsigneePhone;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderCoupon;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStart;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriorityFirst;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvStates;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * A RatingBarView from the base library, stored here without any configuration.
   */
  @NonNull
  public final RatingBarView zhunqueStar;

  /**
   * Argument order matches the field order. bind must pass the views in exactly this order,
   * because many neighbouring parameters share the TextView type and a swapped pair would still
   * compile.
   */
  private AnswerCallDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evaluationContent, @NonNull TextView evaluationContentReply,
      @NonNull TextView evaluationTitle, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddressContainer, @NonNull RelativeLayout llRemainTime,
      @NonNull LinearLayout lyComment, @NonNull LinearLayout lyCoupon, @NonNull LinearLayout lyOrder,
      @NonNull TextView operationComment, @NonNull TextView operationMessage,
      @NonNull TextView operationRight, @NonNull RelativeLayout rlCoupon,
      @NonNull RelativeLayout rlDetailAddress, @NonNull TagFlowLayout tflEvaluateTag,
      @NonNull TextView tvAddress, @NonNull TextView tvConsignee,
      @NonNull TextView tvConsigneePhone, @NonNull TextView tvCopy,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvFinalPrice, @NonNull TextView tvJob,
      @NonNull TextView tvName, @NonNull TextView tvOrderCoupon, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderStart, @NonNull TextView tvPrice,
      @NonNull TextView tvPriorityFirst, @NonNull TextView tvRemainTime,
      @NonNull TextView tvStates, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull RatingBarView zhunqueStar) {
    this.rootView = rootView;
    this.evaluationContent = evaluationContent;
    this.evaluationContentReply = evaluationContentReply;
    this.evaluationTitle = evaluationTitle;
    this.llAddress = llAddress;
    this.llAddressContainer = llAddressContainer;
    this.llRemainTime = llRemainTime;
    this.lyComment = lyComment;
    this.lyCoupon = lyCoupon;
    this.lyOrder = lyOrder;
    this.operationComment = operationComment;
    this.operationMessage = operationMessage;
    this.operationRight = operationRight;
    this.rlCoupon = rlCoupon;
    this.rlDetailAddress = rlDetailAddress;
    this.tflEvaluateTag = tflEvaluateTag;
    this.tvAddress = tvAddress;
    this.tvConsignee = tvConsignee;
    this.tvConsigneePhone = tvConsigneePhone;
    this.tvCopy = tvCopy;
    this.tvDetailAddress = tvDetailAddress;
    this.tvFinalPrice = tvFinalPrice;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvOrderCoupon = tvOrderCoupon;
    this.tvOrderId = tvOrderId;
    this.tvOrderStart = tvOrderStart;
    this.tvPrice = tvPrice;
    this.tvPriorityFirst = tvPriorityFirst;
    this.tvRemainTime = tvRemainTime;
    this.tvStates = tvStates;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.zhunqueStar = zhunqueStar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller adds getRoot() to a container later.
   */
  @NonNull
  public static AnswerCallDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is always passed to inflate with attachToRoot false, so its layout params are
   * applied without attaching. Adding happens only afterwards when attachToParent is true, and
   * that case needs a non-null parent.
   */
  @NonNull
  public static AnswerCallDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.answer_call_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCallDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a view is missing the catch-all below knows
    // which one.
    int id;
    // Breaking out of this block skips the return and falls through to the throw; completing the
    // block is the only way to get a binding.
    missingId: {
      id = R.id.evaluation_content;
      TextView evaluationContent = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContent == null) {
        break missingId;
      }

      id = R.id.evaluation_content_reply;
      TextView evaluationContentReply = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContentReply == null) {
        break missingId;
      }

      id = R.id.evaluation_title;
      TextView evaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTitle == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_container;
      LinearLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }

      // This id is spelled in camelCase, as are tflEvaluateTag, tvPriorityFirst and tvRemainTime,
      // while tv_orderId mixes both styles. Each R.id name must match the layout's spelling
      // exactly, or the reference no longer compiles.
      id = R.id.llRemainTime;
      RelativeLayout llRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (llRemainTime == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      LinearLayout lyComment = ViewBindings.findChildViewById(rootView, id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.ly_coupon;
      LinearLayout lyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lyCoupon == null) {
        break missingId;
      }

      id = R.id.ly_order;
      LinearLayout lyOrder = ViewBindings.findChildViewById(rootView, id);
      if (lyOrder == null) {
        break missingId;
      }

      id = R.id.operation_comment;
      TextView operationComment = ViewBindings.findChildViewById(rootView, id);
      if (operationComment == null) {
        break missingId;
      }

      id = R.id.operation_message;
      TextView operationMessage = ViewBindings.findChildViewById(rootView, id);
      if (operationMessage == null) {
        break missingId;
      }

      id = R.id.operation_right;
      TextView operationRight = ViewBindings.findChildViewById(rootView, id);
      if (operationRight == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_detail_address;
      RelativeLayout rlDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailAddress == null) {
        break missingId;
      }

      id = R.id.tflEvaluateTag;
      TagFlowLayout tflEvaluateTag = ViewBindings.findChildViewById(rootView, id);
      if (tflEvaluateTag == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView tvConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tv_consignee_phone;
      TextView tvConsigneePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvConsigneePhone == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_coupon;
      TextView tvOrderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCoupon == null) {
        break missingId;
      }

      // The field is tvOrderId, but the lookup uses R.id.tv_orderId; renaming either in the layout
      // means updating this line.
      id = R.id.tv_orderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_start;
      TextView tvOrderStart = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStart == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriorityFirst;
      TextView tvPriorityFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityFirst == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_states;
      TextView tvStates = ViewBindings.findChildViewById(rootView, id);
      if (tvStates == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Last lookup in the sequence. A layout missing several views reports only the earliest of
      // them here.
      id = R.id.zhunque_star;
      RatingBarView zhunqueStar = ViewBindings.findChildViewById(rootView, id);
      if (zhunqueStar == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The cast to ConstraintLayout is the
      // final check and throws ClassCastException for any other root type.
      return new AnswerCallDetailFragmentBinding((ConstraintLayout) rootView, evaluationContent,
          evaluationContentReply, evaluationTitle, llAddress, llAddressContainer, llRemainTime,
          lyComment, lyCoupon, lyOrder, operationComment, operationMessage, operationRight,
          rlCoupon, rlDetailAddress, tflEvaluateTag, tvAddress, tvConsignee, tvConsigneePhone,
          tvCopy, tvDetailAddress, tvFinalPrice, tvJob, tvName, tvOrderCoupon, tvOrderId,
          tvOrderStart, tvPrice, tvPriorityFirst, tvRemainTime, tvStates, tvTime, tvType,
          zhunqueStar);
    }
    // Example: if ly_coupon is missing, the block breaks with id set to R.id.ly_coupon, and the
    // message ends with that id's resource name. Later ids such as ly_order and operation_comment
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
