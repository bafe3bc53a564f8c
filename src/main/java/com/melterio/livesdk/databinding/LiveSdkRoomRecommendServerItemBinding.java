/*
 * Resolves the views of the live_sdk_room_recommend_server_item layout, a ConstraintLayout root
 * with sixteen required children, into one holder. inflate builds the tree and delegates to bind.
 * bind checks each child in a set order and constructs the holder only when every lookup
 * succeeded. After construction, callers reach the child views through the public final fields and
 * reach the root through getRoot.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class LiveSdkRoomRecommendServerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.flService; this field and several below carry names that differ from their
   * IDs, so the lookup in bind is where each field gets its view.
   */
  @NonNull
  public final BLConstraintLayout serviceLayout;

  @NonNull
  public final ImageView givenIconImage;

  @NonNull
  public final ImageView reportImage;

  /**
   * Looked up under R.id.llTag and typed as LinearLayout; the view must be of that type, or the
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Wraps the view with ID llTitle. bind only checks that this view exists and leaves its inner
   * views to the nested binding.
   */
  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding titleLayout;

  /**
   * Looked up under R.id.tflServiceTag.
   */
  @NonNull
  public final TagFlowLayout serviceTagFlow;

  @NonNull
  public final BLTextView buyText;

  @NonNull
  public final BLTextView callServiceText;

  @NonNull
  public final BLTextView consultServiceText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView extraInfoText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check there.
   */
  private LiveSdkRoomRecommendServerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout serviceLayout, @NonNull ImageView givenIconImage,
      @NonNull ImageView reportImage, @NonNull LinearLayout tagLayout,
      @NonNull LiveSdkAnchorCommonTitleLayoutBinding titleLayout,
      @NonNull TagFlowLayout serviceTagFlow, @NonNull BLTextView buyText,
      @NonNull BLTextView callServiceText, @NonNull BLTextView consultServiceText,
      @NonNull TextView couponText, @NonNull TextView descText, @NonNull TextView discountText,
      @NonNull TextView extraInfoText, @NonNull TextView originalPriceText,
      @NonNull TextView priceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.serviceLayout = serviceLayout;
    this.givenIconImage = givenIconImage;
    this.reportImage = reportImage;
    this.tagLayout = tagLayout;
    this.titleLayout = titleLayout;
    this.serviceTagFlow = serviceTagFlow;
    this.buyText = buyText;
    this.callServiceText = callServiceText;
    this.consultServiceText = consultServiceText;
    this.couponText = couponText;
    this.descText = descText;
    this.discountText = discountText;
    this.extraInfoText = extraInfoText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomRecommendServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because attachToRoot is false, the parent given to the inflater only shapes the root's layout
   * params. The root joins the parent through addView only when attachToParent is true, so a null
   * parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static LiveSdkRoomRecommendServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_room_recommend_server_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen lookups in the order flService, ivGivenIcon, ivReport, llTag, llTitle,
   * tflServiceTag, tvBuy, tvCallService, tvConsultService, tvCoupon, tvDesc, tvDiscount,
   * tvExtraInfo, tvOriginalPrice, tvPrice and tvTitle. Each lookup first stores its ID in id. A
   * failed null check breaks out of the labeled block, which skips the constructor. When several
   * views are missing, only the first in this order is reported: with ivReport and tvCoupon both
   * absent, the message names ivReport.
   */
  @NonNull
  public static LiveSdkRoomRecommendServerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flService;
      BLConstraintLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.ivGivenIcon;
      ImageView givenIconImage = ViewBindings.findChildViewById(rootView, id);
      if (givenIconImage == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The title include is checked as a plain View, because only its presence matters before the
      // nested bind wraps it.
      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LiveSdkAnchorCommonTitleLayoutBinding titleLayout = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      id = R.id.tflServiceTag;
      TagFlowLayout serviceTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (serviceTagFlow == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      BLTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tvCallService;
      BLTextView callServiceText = ViewBindings.findChildViewById(rootView, id);
      if (callServiceText == null) {
        break missingId;
      }

      id = R.id.tvConsultService;
      BLTextView consultServiceText = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceText == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo;
      TextView extraInfoText = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoText == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; rootView must be a ConstraintLayout for
      // this cast.
      return new LiveSdkRoomRecommendServerItemBinding((ConstraintLayout) rootView, serviceLayout,
          givenIconImage, reportImage, tagLayout, titleLayout, serviceTagFlow, buyText,
          callServiceText, consultServiceText, couponText, descText, discountText, extraInfoText,
          originalPriceText, priceText, titleText);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
