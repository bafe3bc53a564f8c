/*
 * Binds the anchor operate item layout, exposing two text views under a FrameLayout root. inflate
 * builds the tree and hands it to bind. bind resolves divider and then tvOperateName, and only
 * then calls the constructor. When either is missing, it throws a NullPointerException naming the
 * first missing id.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkAnchorOperateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the layout entry with id divider must be a TextView or subclass, or the
   * typed lookup fails with ClassCastException.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView operateNameTv;

  private LiveSdkAnchorOperateItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView divider, @NonNull TextView operateNameTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.operateNameTv = operateNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkAnchorOperateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkAnchorOperateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only. attachToParent true adds the view to
    // the parent afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_anchor_operate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkAnchorOperateItemBinding bind(@NonNull View rootView) {
    int id;
    // divider is checked first, then tvOperateName. The id left in id at a break is the one named
    // in the exception.
    missingId: {
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvOperateName;
      TextView operateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (operateNameTv == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after both children are found. Another root type
      // throws ClassCastException here.
      return new LiveSdkAnchorOperateItemBinding((FrameLayout) rootView, divider, operateNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
