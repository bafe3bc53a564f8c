/*
 * Binds the recommended-goods card layout to typed fields. The inflate overloads produce the view
 * tree and pass its root to bind. bind finds six children by id and reuses the root itself as
 * contentLayout, and builds the binding only if every lookup succeeds. The first missing id ends
 * the search with a NullPointerException that names that resource.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.melterio.livesdk.R;

public final class LiveSdkUserRecommendGoodsViewBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout buyLy;

  @NonNull
  public final ImageView closeIv;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final BLConstraintLayout contentLayout;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final TextView goodsTitleTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as contentLayout.
   */
  private LiveSdkUserRecommendGoodsViewBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLLinearLayout buyLy, @NonNull ImageView closeIv,
      @NonNull BLConstraintLayout contentLayout, @NonNull ImageView goodsIv,
      @NonNull TextView goodsTitleTv, @NonNull TextView numTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.buyLy = buyLy;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.goodsIv = goodsIv;
    this.goodsTitleTv = goodsTitleTv;
    this.numTv = numTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkUserRecommendGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkUserRecommendGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the call returns the inflated root rather than the parent.
    // Attachment, if requested, happens on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.live_sdk_user_recommend_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkUserRecommendGoodsViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If buyLy and priceTv are both missing, only
      // buyLy appears in the exception.
      id = R.id.buyLy;
      BLLinearLayout buyLy = ViewBindings.findChildViewById(rootView, id);
      if (buyLy == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // No lookup is made here, so id still holds R.id.closeIv. The cast runs before goodsIv is
      // searched, so a root of another type throws ClassCastException even if later ids would have
      // been missing.
      BLConstraintLayout contentLayout = (BLConstraintLayout) rootView;

      id = R.id.goodsIv;
      ImageView goodsIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goodsTitleTv;
      TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      return new LiveSdkUserRecommendGoodsViewBinding((BLConstraintLayout) rootView, buyLy, closeIv,
          contentLayout, goodsIv, goodsTitleTv, numTv, priceTv);
    }
    // Only reached after a break. id holds the first id that was not found, for example
    // R.id.numTv, giving a message ending in ":id/numTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
