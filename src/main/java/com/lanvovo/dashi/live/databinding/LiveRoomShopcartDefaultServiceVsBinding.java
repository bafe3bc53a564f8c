/*
 * Holds typed references to the views of the live_room_shopcart_default_service_vs layout: a
 * ShopCartPopLayout root with five TextView children. Both inflate overloads hand the root to
 * bind, and bind can also take a root inflated elsewhere. bind looks up each child by id and
 * builds the object only once every one is found, so no field is ever null. The shopcartPopLayout
 * field and getRoot return the same root view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.shopcart.ShopCartPopLayout;

public final class LiveRoomShopcartDefaultServiceVsBinding implements ViewBinding {
  @NonNull
  private final ShopCartPopLayout rootView;

  @NonNull
  public final TextView serverPrice;

  @NonNull
  public final TextView serverPriceOrigin;

  @NonNull
  public final TextView shopcartPopContent;

  @NonNull
  public final TextView shopcartPopDiscount;

  /**
   * Same object as rootView. bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final ShopCartPopLayout shopcartPopLayout;

  @NonNull
  public final TextView shopcartPopTitle;

  private LiveRoomShopcartDefaultServiceVsBinding(@NonNull ShopCartPopLayout rootView,
      @NonNull TextView serverPrice, @NonNull TextView serverPriceOrigin,
      @NonNull TextView shopcartPopContent, @NonNull TextView shopcartPopDiscount,
      @NonNull ShopCartPopLayout shopcartPopLayout, @NonNull TextView shopcartPopTitle) {
    this.rootView = rootView;
    this.serverPrice = serverPrice;
    this.serverPriceOrigin = serverPriceOrigin;
    this.shopcartPopContent = shopcartPopContent;
    this.shopcartPopDiscount = shopcartPopDiscount;
    this.shopcartPopLayout = shopcartPopLayout;
    this.shopcartPopTitle = shopcartPopTitle;
  }

  @Override
  @NonNull
  public ShopCartPopLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomShopcartDefaultServiceVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomShopcartDefaultServiceVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's layout params, but attaching is left to the
    // addView below so the view is added once. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_shopcart_default_service_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomShopcartDefaultServiceVsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a search returns null the break leaves id on the view
    // that failed. Only the first absent view in this order is named.
    missingId: {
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

      id = R.id.shopcart_pop_content;
      TextView shopcartPopContent = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPopContent == null) {
        break missingId;
      }

      id = R.id.shopcart_pop_discount;
      TextView shopcartPopDiscount = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPopDiscount == null) {
        break missingId;
      }

      // The cast comes after four children are found. A root that is not a ShopCartPopLayout
      // throws ClassCastException here, not the missing-id error.
      ShopCartPopLayout shopcartPopLayout = (ShopCartPopLayout) rootView;

      id = R.id.shopcart_pop_title;
      TextView shopcartPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPopTitle == null) {
        break missingId;
      }

      return new LiveRoomShopcartDefaultServiceVsBinding((ShopCartPopLayout) rootView, serverPrice,
          serverPriceOrigin, shopcartPopContent, shopcartPopDiscount, shopcartPopLayout,
          shopcartPopTitle);
    }
    // getResourceName maps the int back to its full name. For example, a missing title gives a
    // name ending in id/shopcart_pop_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
