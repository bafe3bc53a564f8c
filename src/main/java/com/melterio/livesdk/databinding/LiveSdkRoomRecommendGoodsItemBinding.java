/*
 * Binds the live_sdk_room_recommend_goods_item layout, with its ConstraintLayout root, to one
 * holder of final view references. inflate creates the view tree and passes its root to bind. bind
 * resolves the cover image, the included title layout and five text views in turn. If any of them
 * is absent, it throws instead of returning a partly filled holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkRoomRecommendGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Built from the view with ID llTitle. Only that view's presence is checked here, and the nested
   * binding's bind resolves its children.
   */
  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding titleLayout;

  @NonNull
  public final BLTextView buyNowText;

  @NonNull
  public final TextView orderCountText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  private LiveSdkRoomRecommendGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull LiveSdkAnchorCommonTitleLayoutBinding titleLayout,
      @NonNull BLTextView buyNowText, @NonNull TextView orderCountText,
      @NonNull TextView originalPriceText, @NonNull TextView priceText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleLayout = titleLayout;
    this.buyNowText = buyNowText;
    this.orderCountText = orderCountText;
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
  public static LiveSdkRoomRecommendGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params, because attachToRoot is false. The root
   * is added to the parent by addView only if attachToParent is true, and a null parent is allowed
   * only when it is false.
   */
  @NonNull
  public static LiveSdkRoomRecommendGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_room_recommend_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivCover, llTitle, tvBuyNow, tvOrderCount, tvOriginalPrice, tvPrice and tvTitle in
   * that order. The id variable is updated before each lookup, so after a break it holds the one
   * that failed. If tvBuyNow is absent, for instance, the lookup for tvOrderCount never runs and
   * the message names tvBuyNow.
   */
  @NonNull
  public static LiveSdkRoomRecommendGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LiveSdkAnchorCommonTitleLayoutBinding titleLayout = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      id = R.id.tvBuyNow;
      BLTextView buyNowText = ViewBindings.findChildViewById(rootView, id);
      if (buyNowText == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView orderCountText = ViewBindings.findChildViewById(rootView, id);
      if (orderCountText == null) {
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

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new LiveSdkRoomRecommendGoodsItemBinding((ConstraintLayout) rootView, coverImage,
          titleLayout, buyNowText, orderCountText, originalPriceText, priceText, titleText);
    }
    // Resolves the failing ID to its resource name so the exception text is readable, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
