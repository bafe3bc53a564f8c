/*
 * Binds the live_room_bottom_recomm_goods_dialog_item layout to eight typed child fields: a cover
 * image, text fields for title, prices, buy count, sort and recommend, and a BLTextView. inflate
 * builds the tree, and bind looks up all eight children by ID beneath the ConstraintLayout root
 * before calling the private constructor. An instance exists only when every child was found, so
 * callers can set content through the fields without null checks.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLTextView;

public final class LiveRoomBottomRecommGoodsDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyCount;

  @NonNull
  public final RCImageView cover;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TextView title;

  @NonNull
  public final BLTextView tvPresentedMoreVote;

  @NonNull
  public final TextView tvSort;

  /**
   * Takes the root plus the eight children in the same order that bind finds them. The constructor
   * only stores them, so all validation happens in bind.
   */
  private LiveRoomBottomRecommGoodsDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyCount, @NonNull RCImageView cover, @NonNull TextView originPrice,
      @NonNull TextView price, @NonNull TextView recommend, @NonNull TextView title,
      @NonNull BLTextView tvPresentedMoreVote, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.buyCount = buyCount;
    this.cover = cover;
    this.originPrice = originPrice;
    this.price = price;
    this.recommend = recommend;
    this.title = title;
    this.tvPresentedMoreVote = tvPresentedMoreVote;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBottomRecommGoodsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBottomRecommGoodsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, as from the one-argument inflate, parent may be null and the tree
    // is returned detached, so the caller decides where it goes.
    View root = inflater.inflate(R.layout.live_room_bottom_recomm_goods_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBottomRecommGoodsDialogItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Eight lookups run in a fixed order from buy_count to tv_sort. The first null breaks out with
    // id still set to that lookup's ID, so if origin_price and tv_sort are both absent, only
    // origin_price is reported.
    missingId: {
      id = R.id.buy_count;
      TextView buyCount = ViewBindings.findChildViewById(rootView, id);
      if (buyCount == null) {
        break missingId;
      }

      id = R.id.cover;
      RCImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_presented_more_vote;
      BLTextView tvPresentedMoreVote = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentedMoreVote == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new LiveRoomBottomRecommGoodsDialogItemBinding((ConstraintLayout) rootView, buyCount,
          cover, originPrice, price, recommend, title, tvPresentedMoreVote, tvSort);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name for the
    // message. The failure is thrown as a NullPointerException rather than returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
