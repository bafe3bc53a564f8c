/*
 * Wraps the recommend-goods item layout so callers reach its root and five child views through
 * final fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves
 * each child by id, stops at the first one absent, and only then calls the private constructor.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLConstraintLayout;
import com.melterio.livesdk.R;

public final class LiveSdkDialogRecommendGoodsItemBinding implements ViewBinding {
  /**
   * Same object that bind received, so getRoot hands back the layout root itself.
   */
  @NonNull
  private final BLConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final BLCheckBox recommendTv;

  @NonNull
  public final TextView titleTv;

  private LiveSdkDialogRecommendGoodsItemBinding(@NonNull BLConstraintLayout rootLayout,
      @NonNull ImageView imageIv, @NonNull TextView orderNumTv, @NonNull TextView priceTv,
      @NonNull BLCheckBox recommendTv, @NonNull TextView titleTv) {
    this.rootLayout = rootLayout;
    this.imageIv = imageIv;
    this.orderNumTv = orderNumTv;
    this.priceTv = priceTv;
    this.recommendTv = recommendTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkDialogRecommendGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkDialogRecommendGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below because inflating with
    // attach true would return the parent rather than this root, and bind needs the root.
    View root = inflater.inflate(R.layout.live_sdk_dialog_recommend_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkDialogRecommendGoodsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one not found is reported by its id.
    int id;
    // Leaving this labeled block skips construction with id still set to the lookup that failed;
    // if priceTv is absent, id is R.id.priceTv and recommendTv and titleTv are never searched.
    missingId: {
      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      BLCheckBox recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Cast only after all five children are found, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new LiveSdkDialogRecommendGoodsItemBinding((BLConstraintLayout) rootView, imageIv,
          orderNumTv, priceTv, recommendTv, titleTv);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
