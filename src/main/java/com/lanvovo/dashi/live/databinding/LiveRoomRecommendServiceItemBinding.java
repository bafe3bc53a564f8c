/*
 * Holds typed references to the views of one item built from the live_room_recommend_service_item
 * layout. Both inflate overloads end in bind, which looks up every required child by ID and wraps
 * the nested divider in its own binding. The instance is built only when all sixteen children are
 * found; otherwise bind throws. The fields are final and set once in the private constructor, so a
 * binding always refers to the view tree it was bound from.
 */
package com.lanvovo.dashi.live.databinding;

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

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.databinding.BaseDividerSmallLayoutBinding;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class LiveRoomRecommendServiceItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot(), which returns this same ConstraintLayout,
   * the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds a binding for an included layout, not a View; the divider's own views are reached
   * through this object.
   */
  @NonNull
  public final BaseDividerSmallLayoutBinding divider;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView serverBuy;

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
  public final ImageView serverQuestion;

  @NonNull
  public final ImageView serverSelect;

  @NonNull
  public final TagFlowLayout serverTag;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final TextView serverTitle;

  @NonNull
  public final TextView serverTopTitle;

  @NonNull
  public final TextView setAsRecommend;

  @NonNull
  public final View topTagLay;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate, after every
   * view has been checked.
   */
  private LiveRoomRecommendServiceItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BaseDividerSmallLayoutBinding divider, @NonNull ImageView report,
      @NonNull TextView serverBuy, @NonNull TextView serverDiscount, @NonNull TextView serverExtra,
      @NonNull TextView serverPrice, @NonNull TextView serverPriceOrigin,
      @NonNull TextView serverPrize, @NonNull ImageView serverQuestion,
      @NonNull ImageView serverSelect, @NonNull TagFlowLayout serverTag,
      @NonNull TextView serverText, @NonNull TextView serverTitle, @NonNull TextView serverTopTitle,
      @NonNull TextView setAsRecommend, @NonNull View topTagLay) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.report = report;
    this.serverBuy = serverBuy;
    this.serverDiscount = serverDiscount;
    this.serverExtra = serverExtra;
    this.serverPrice = serverPrice;
    this.serverPriceOrigin = serverPriceOrigin;
    this.serverPrize = serverPrize;
    this.serverQuestion = serverQuestion;
    this.serverSelect = serverSelect;
    this.serverTag = serverTag;
    this.serverText = serverText;
    this.serverTitle = serverTitle;
    this.serverTopTitle = serverTopTitle;
    this.setAsRecommend = setAsRecommend;
    this.topTagLay = topTagLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomRecommendServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root get no parent to build
    // layout params from; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecommendServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params
    // from parent but leaves the attaching to the next step. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_room_recommend_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecommendServiceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. Views are checked in the order written, so if report and server_buy are both
    // absent, the error names report.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no view has this ID.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // If this nested bind throws, the exception passes straight out of this method and skips the
      // message built at the end.
      BaseDividerSmallLayoutBinding binding_divider = BaseDividerSmallLayoutBinding.bind(divider);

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

      id = R.id.server_question;
      ImageView serverQuestion = ViewBindings.findChildViewById(rootView, id);
      if (serverQuestion == null) {
        break missingId;
      }

      id = R.id.server_select;
      ImageView serverSelect = ViewBindings.findChildViewById(rootView, id);
      if (serverSelect == null) {
        break missingId;
      }

      id = R.id.server_tag;
      // The lookup is generic and its result is cast on assignment, so a server_tag view that is
      // not a TagFlowLayout throws ClassCastException here.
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

      id = R.id.server_top_title;
      TextView serverTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (serverTopTitle == null) {
        break missingId;
      }

      id = R.id.set_as_recommend;
      TextView setAsRecommend = ViewBindings.findChildViewById(rootView, id);
      if (setAsRecommend == null) {
        break missingId;
      }

      id = R.id.top_tag_lay;
      View topTagLay = ViewBindings.findChildViewById(rootView, id);
      if (topTagLay == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all IDs have passed.
      return new LiveRoomRecommendServiceItemBinding((ConstraintLayout) rootView, binding_divider,
          report, serverBuy, serverDiscount, serverExtra, serverPrice, serverPriceOrigin,
          serverPrize, serverQuestion, serverSelect, serverTag, serverText, serverTitle,
          serverTopTitle, setAsRecommend, topTagLay);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into a name of the
    // form <package>:id/entry, so a missing server_price gives "Missing required view with ID:
    // <package>:id/server_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
