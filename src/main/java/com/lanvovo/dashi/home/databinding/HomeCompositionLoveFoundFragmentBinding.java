package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public final class HomeCompositionLoveFoundFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView del;

  @NonNull
  public final HomeCompositionLoveFoundLoadingBinding foundingPage;

  @NonNull
  public final TextView like;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout resultPage;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final HomeCompositionLoveFoundTopBarBinding vTobBar;

  private HomeCompositionLoveFoundFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView del,
      @NonNull HomeCompositionLoveFoundLoadingBinding foundingPage, @NonNull TextView like,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout resultPage,
      @NonNull RecyclerView rvCards, @NonNull StatusView statusView,
      @NonNull TextView tvRemainCount, @NonNull HomeCompositionLoveFoundTopBarBinding vTobBar) {
    this.rootView = rootView;
    this.del = del;
    this.foundingPage = foundingPage;
    this.like = like;
    this.refreshLayout = refreshLayout;
    this.resultPage = resultPage;
    this.rvCards = rvCards;
    this.statusView = statusView;
    this.tvRemainCount = tvRemainCount;
    this.vTobBar = vTobBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCompositionLoveFoundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompositionLoveFoundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_composition_love_found_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionLoveFoundFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.foundingPage;
      View foundingPage = ViewBindings.findChildViewById(rootView, id);
      if (foundingPage == null) {
        break missingId;
      }
      HomeCompositionLoveFoundLoadingBinding binding_foundingPage = HomeCompositionLoveFoundLoadingBinding.bind(foundingPage);

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resultPage;
      LinearLayout resultPage = ViewBindings.findChildViewById(rootView, id);
      if (resultPage == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.vTobBar;
      View vTobBar = ViewBindings.findChildViewById(rootView, id);
      if (vTobBar == null) {
        break missingId;
      }
      HomeCompositionLoveFoundTopBarBinding binding_vTobBar = HomeCompositionLoveFoundTopBarBinding.bind(vTobBar);

      return new HomeCompositionLoveFoundFragmentBinding((FrameLayout) rootView, del, binding_foundingPage,
          like, refreshLayout, resultPage, rvCards, statusView, tvRemainCount, binding_vTobBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
