package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

public final class HomeCompositionLoveFoundTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopBar topBar;

  private HomeCompositionLoveFoundTopBarBinding(@NonNull FrameLayout rootView, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCompositionLoveFoundTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_composition_love_found_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionLoveFoundTopBarBinding bind(@NonNull View rootView) {
    int id = R.id.topBar;
    TopBar topBar = ViewBindings.findChildViewById(rootView, id);
    if (topBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HomeCompositionLoveFoundTopBarBinding((FrameLayout) rootView, topBar);
  }
}
