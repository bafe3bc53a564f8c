/*
 * Wraps the answer_coupon_layout view tree: a FrameLayout root holding a RelativeLayout, three
 * TextViews and a nested layout whose own binding is kept as a field. bind first finds the nested
 * block's root view and hands it to AnswerOrdersNowLayoutBinding.bind, then checks the remaining
 * ids in order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;

public final class AnswerCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding object, not a View. The nested views are reached through its fields, and its root
   * through its getRoot.
   */
  @NonNull
  public final AnswerOrdersNowLayoutBinding clOrdersNow;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvPlaceOrder;

  private AnswerCouponLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AnswerOrdersNowLayoutBinding clOrdersNow, @NonNull RelativeLayout rlCoupon,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponTime,
      @NonNull TextView tvPlaceOrder) {
    this.rootView = rootView;
    this.clOrdersNow = clOrdersNow;
    this.rlCoupon = rlCoupon;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTime = tvCouponTime;
    this.tvPlaceOrder = tvPlaceOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static AnswerCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.answer_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCouponLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it pointing at the missing view's id.
    int id;
    missingId: {
      // Found as a plain View and passed to the nested binding's bind before rl_coupon and the
      // TextViews are checked, so a missing cl_orders_now is reported ahead of them.
      id = R.id.cl_orders_now;
      View clOrdersNow = ViewBindings.findChildViewById(rootView, id);
      if (clOrdersNow == null) {
        break missingId;
      }
      AnswerOrdersNowLayoutBinding ambind = AnswerOrdersNowLayoutBinding.bind(clOrdersNow);

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_place_order;
      TextView tvPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceOrder == null) {
        break missingId;
      }

      // ambind, the nested binding built above, fills clOrdersNow. The root cast requires the
      // layout's top element to be a FrameLayout.
      return new AnswerCouponLayoutBinding((FrameLayout) rootView, ambind, rlCoupon, tvCouponPrice,
          tvCouponTime, tvPlaceOrder);
    }
    // Resolves the failing id to its resource name, so the exception identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
