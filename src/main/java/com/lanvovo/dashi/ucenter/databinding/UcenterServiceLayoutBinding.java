/*
 * Binds the ucenter_service_layout screen: a ConstraintLayout root with a SmartRefreshLayout, a
 * RecyclerView, a StatusView, views named for the top area, share, back and teacher-page actions,
 * pre-sales views, a show/hide text, a bottom close layout and a price area. Inflation goes
 * through bind, which resolves fifteen children by id in a fixed order and fails on the first one
 * absent. The price area is not held as a view. It is a nested BaseBottomPayInfoFragmentBinding
 * built from the view found under price_layout, so its own children are reached through
 * priceLayout's fields.
 */
package com.lanvovo.dashi.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.databinding.BaseBottomPayInfoFragmentBinding;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each public field points into the one view tree under root, and the holder keeps no other state.
 */
public final class UcenterServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshList;

  @NonNull
  public final StatusView stateContainer;

  @NonNull
  public final LinearLayout bottomCloseLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout preSalesContainer;

  @NonNull
  public final ImageView preSalesImage;

  /**
   * This is a binding, not a view, built by BaseBottomPayInfoFragmentBinding.bind from the view
   * found under price_layout.
   */
  @NonNull
  public final BaseBottomPayInfoFragmentBinding priceLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View topViewBg;

  @NonNull
  public final TextView showOrHideText;

  @NonNull
  public final ImageView shareAction;

  @NonNull
  public final TextView teacherPageAction;

  @NonNull
  public final ImageView topBack;

  private UcenterServiceLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView refreshList,
      @NonNull StatusView stateContainer, @NonNull LinearLayout bottomCloseLayout,
      @NonNull TextView name, @NonNull FrameLayout preSalesContainer,
      @NonNull ImageView preSalesImage, @NonNull BaseBottomPayInfoFragmentBinding priceLayout,
      @NonNull RelativeLayout topLayout, @NonNull ConstraintLayout topView,
      @NonNull View topViewBg, @NonNull TextView showOrHideText, @NonNull ImageView shareAction,
      @NonNull TextView teacherPageAction, @NonNull ImageView topBack) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.refreshList = refreshList;
    this.stateContainer = stateContainer;
    this.bottomCloseLayout = bottomCloseLayout;
    this.name = name;
    this.preSalesContainer = preSalesContainer;
    this.preSalesImage = preSalesImage;
    this.priceLayout = priceLayout;
    this.topLayout = topLayout;
    this.topView = topView;
    this.topViewBg = topViewBg;
    this.showOrHideText = showOrHideText;
    this.shareAction = shareAction;
    this.teacherPageAction = teacherPageAction;
    this.topBack = topBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UcenterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done by hand below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ucenter_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterServiceLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups go from base_refresh_layout down to uc_tea_service_top_back. Only the first
      // missing child is reported, and the rest are never checked.
      id = R.id.base_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.bottom_close_layout;
      LinearLayout bottomCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCloseLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pre_sales_container;
      FrameLayout preSalesContainer = ViewBindings.findChildViewById(rootView, id);
      if (preSalesContainer == null) {
        break missingId;
      }

      id = R.id.pre_sales_image;
      ImageView preSalesImage = ViewBindings.findChildViewById(rootView, id);
      if (preSalesImage == null) {
        break missingId;
      }

      id = R.id.price_layout;
      // Held as a plain View first because it is handed to the nested binding rather than stored
      // directly.
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      // The nested bind runs before top_layout and the later ids are checked. Any error it raises
      // surfaces ahead of those lookups and leaves this method without the missing-id message.
      BaseBottomPayInfoFragmentBinding priceLayoutBinding = BaseBottomPayInfoFragmentBinding.bind(priceLayout);

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.top_view_bg;
      // top_view_bg is looked up as a bare View, so any widget type at that id passes.
      View topViewBg = ViewBindings.findChildViewById(rootView, id);
      if (topViewBg == null) {
        break missingId;
      }

      id = R.id.tvShowOrHide;
      TextView showOrHideText = ViewBindings.findChildViewById(rootView, id);
      if (showOrHideText == null) {
        break missingId;
      }

      id = R.id.uc_tea_service_action_share;
      ImageView shareAction = ViewBindings.findChildViewById(rootView, id);
      if (shareAction == null) {
        break missingId;
      }

      id = R.id.uc_tea_service_action_teacher_page;
      TextView teacherPageAction = ViewBindings.findChildViewById(rootView, id);
      if (teacherPageAction == null) {
        break missingId;
      }

      id = R.id.uc_tea_service_top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException here
      // after every child was found.
      return new UcenterServiceLayoutBinding((ConstraintLayout) rootView, refreshLayout, refreshList,
          stateContainer, bottomCloseLayout, name, preSalesContainer, preSalesImage,
          priceLayoutBinding, topLayout, topView, topViewBg, showOrHideText, shareAction,
          teacherPageAction, topBack);
    }
    // getResourceName gives the package-qualified name, of the form package:id/name, for the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
