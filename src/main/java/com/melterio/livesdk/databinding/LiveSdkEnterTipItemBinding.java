/*
 * Wraps the enter-tip item layout, exposing its BLLinearLayout root, which also serves as
 * container, plus a level image and a tip text view. bind resolves the children in order and casts
 * the root between the two lookups.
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

import com.noober.background.view.BLLinearLayout;
import com.melterio.livesdk.R;

public final class LiveSdkEnterTipItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootLayout;

  @NonNull
  public final ImageView levelIv;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final BLLinearLayout container;

  @NonNull
  public final TextView tip;

  private LiveSdkEnterTipItemBinding(@NonNull BLLinearLayout rootLayout,
      @NonNull ImageView levelIv, @NonNull BLLinearLayout container, @NonNull TextView tip) {
    this.rootLayout = rootLayout;
    this.levelIv = levelIv;
    this.container = container;
    this.tip = tip;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkEnterTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkEnterTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the item's own view; the parent, if any, only provides layout
    // params until the root is added below.
    View root = inflater.inflate(R.layout.live_sdk_enter_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkEnterTipItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one not found is reported by its id.
    int id;
    missingId: {
      id = R.id.levelIv;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A missing levelIv is reported first, but once
      // levelIv is found, a root of the wrong type fails here before tip is searched.
      BLLinearLayout container = (BLLinearLayout) rootView;

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only when levelIv and tip were both found; the root is cast again for the root
      // field.
      return new LiveSdkEnterTipItemBinding((BLLinearLayout) rootView, levelIv, container, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
