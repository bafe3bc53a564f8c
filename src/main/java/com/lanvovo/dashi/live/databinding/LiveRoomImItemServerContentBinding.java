/*
 * Gives typed access to the views of one inflated item layout, so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up thirteen required children by id in a fixed order and stops
 * at the first one that is absent. The root ConstraintLayout is kept twice: as the private root
 * returned by getRoot, and as the public serverContentLay field. Instances come only from bind, so
 * once it returns, every field is non-null.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class LiveRoomImItemServerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView serverBuy;

  @NonNull
  public final ConstraintLayout serverContentLay;

  @NonNull
  public final TextView serverDayTips;

  @NonNull
  public final TextView serverDiscount;

  @NonNull
  public final TextView serverExtra;

  @NonNull
  public final TextView serverPrice;

  @NonNull
  public final TextView serverPriceOrigin;

  @NonNull
  public final TextView serverPrize;

  @NonNull
  public final TagFlowLayout serverTag;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final TextView serverTitle;

  @NonNull
  public final View topTagLay;

  /**
   * Private and called only from bind, after every lookup has succeeded; it stores the references
   * as given, with no checks of its own.
   */
  private LiveRoomImItemServerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView report, @NonNull TextView serverBuy,
      @NonNull ConstraintLayout serverContentLay, @NonNull TextView serverDayTips,
      @NonNull TextView serverDiscount, @NonNull TextView serverExtra, @NonNull TextView serverPrice,
      @NonNull TextView serverPriceOrigin, @NonNull TextView serverPrize,
      @NonNull TagFlowLayout serverTag, @NonNull TextView serverText, @NonNull TextView serverTitle,
      @NonNull View topTagLay) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.report = report;
    this.serverBuy = serverBuy;
    this.serverContentLay = serverContentLay;
    this.serverDayTips = serverDayTips;
    this.serverDiscount = serverDiscount;
    this.serverExtra = serverExtra;
    this.serverPrice = serverPrice;
    this.serverPriceOrigin = serverPriceOrigin;
    this.serverPrize = serverPrize;
    this.serverTag = serverTag;
    this.serverText = serverText;
    this.serverTitle = serverTitle;
    this.topTagLay = topTagLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemServerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so nothing is attached and the root's XML layout attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemServerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // which is what bind needs; the parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.live_room_im_item_server_content, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but with attachToParent true a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemServerContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below the root, so the root itself is never matched; on a miss,
      // id still holds this view's id for the error message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.server_buy;
      TextView serverBuy = ViewBindings.findChildViewById(rootView, id);
      if (serverBuy == null) {
        break missingId;
      }

      // The content layout is the root itself, so it needs no lookup or null check; the cast
      // throws ClassCastException if the bound view is not a ConstraintLayout.
      ConstraintLayout serverContentLay = (ConstraintLayout) rootView;

      id = R.id.server_day_tips;
      TextView serverDayTips = ViewBindings.findChildViewById(rootView, id);
      if (serverDayTips == null) {
        break missingId;
      }

      id = R.id.server_discount;
      TextView serverDiscount = ViewBindings.findChildViewById(rootView, id);
      if (serverDiscount == null) {
        break missingId;
      }

      id = R.id.server_extra;
      TextView serverExtra = ViewBindings.findChildViewById(rootView, id);
      if (serverExtra == null) {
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

      id = R.id.server_prize;
      TextView serverPrize = ViewBindings.findChildViewById(rootView, id);
      if (serverPrize == null) {
        break missingId;
      }

      id = R.id.server_tag;
      // The generic lookup casts to TagFlowLayout, so a view of another type under this id fails
      // with ClassCastException, not with the missing-view error.
      TagFlowLayout serverTag = ViewBindings.findChildViewById(rootView, id);
      if (serverTag == null) {
        break missingId;
      }

      id = R.id.server_text;
      TextView serverText = ViewBindings.findChildViewById(rootView, id);
      if (serverText == null) {
        break missingId;
      }

      id = R.id.server_title;
      TextView serverTitle = ViewBindings.findChildViewById(rootView, id);
      if (serverTitle == null) {
        break missingId;
      }

      id = R.id.top_tag_lay;
      // Typed as plain View, so any kind of view with this id satisfies the lookup.
      View topTagLay = ViewBindings.findChildViewById(rootView, id);
      if (topTagLay == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null; the root is cast again here for the
      // private root field.
      return new LiveRoomImItemServerContentBinding((ConstraintLayout) rootView, barrier, report,
          serverBuy, serverContentLay, serverDayTips, serverDiscount, serverExtra, serverPrice,
          serverPriceOrigin, serverPrize, serverTag, serverText, serverTitle, topTagLay);
    }
    // Reached only through a break. getResourceName expands the numeric id into its
    // package:type/entry name, so a missing server_tag gives a message ending in the full name of
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
