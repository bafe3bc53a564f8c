/*
 * Binds the recommended-service card layout to typed fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds six children by id and reuses the root itself as
 * contentLayout. A binding exists only if every lookup succeeds; otherwise a NullPointerException
 * names the first missing id. Apart from the text views for the service title and info, its
 * structure matches the goods card binding.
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

public final class LiveSdkUserRecommendServiceViewBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout buyLy;

  @NonNull
  public final ImageView closeIv;

  /**
   * Refers to the root view itself, so it and getRoot return the same object. Styling applied to
   * one affects the other.
   */
  @NonNull
  public final BLConstraintLayout contentLayout;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView serviceInfoTv;

  @NonNull
  public final TextView serviceTitleTv;

  /**
   * Private, so every instance comes from bind with all seven views non-null. rootView and
   * contentLayout receive the same reference.
   */
  private LiveSdkUserRecommendServiceViewBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLLinearLayout buyLy, @NonNull ImageView closeIv,
      @NonNull BLConstraintLayout contentLayout, @NonNull TextView numTv,
      @NonNull TextView priceTv, @NonNull TextView serviceInfoTv,
      @NonNull TextView serviceTitleTv) {
    this.rootView = rootView;
    this.buyLy = buyLy;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.numTv = numTv;
    this.priceTv = priceTv;
    this.serviceInfoTv = serviceInfoTv;
    this.serviceTitleTv = serviceTitleTv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkUserRecommendServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkUserRecommendServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Inflating with attachToRoot false keeps the
    // returned view as this layout's root, and the explicit addView that follows needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_sdk_user_recommend_service_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkUserRecommendServiceViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Ids are searched in field order, and the search stops at the first null. With both closeIv
      // and serviceTitleTv absent, only closeIv is reported.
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

      // The root is cast without any lookup, and id keeps its previous value, R.id.closeIv. A root
      // that is not a BLConstraintLayout throws ClassCastException here, before numTv and the
      // later ids are checked.
      BLConstraintLayout contentLayout = (BLConstraintLayout) rootView;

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

      id = R.id.serviceInfoTv;
      TextView serviceInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoTv == null) {
        break missingId;
      }

      id = R.id.serviceTitleTv;
      TextView serviceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTv == null) {
        break missingId;
      }

      return new LiveSdkUserRecommendServiceViewBinding((BLConstraintLayout) rootView, buyLy,
          closeIv, contentLayout, numTv, priceTv, serviceInfoTv, serviceTitleTv);
    }
    // id holds the resource id of the first view that was not found. For example, a missing
    // serviceInfoTv yields a message ending in ":id/serviceInfoTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
