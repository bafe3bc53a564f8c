package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

public final class HomeCompositionLoveFoundLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseLiveRoomAnim animView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout loadingPage;

  private HomeCompositionLoveFoundLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull BaseLiveRoomAnim animView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout loadingPage) {
    this.rootView = rootView;
    this.animView = animView;
    this.ivAvatar = ivAvatar;
    this.loadingPage = loadingPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCompositionLoveFoundLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_composition_love_found_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionLoveFoundLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animView;
      BaseLiveRoomAnim animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.loadingPage;
      LinearLayout loadingPage = ViewBindings.findChildViewById(rootView, id);
      if (loadingPage == null) {
        break missingId;
      }

      return new HomeCompositionLoveFoundLoadingBinding((FrameLayout) rootView, animView, ivAvatar, loadingPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
