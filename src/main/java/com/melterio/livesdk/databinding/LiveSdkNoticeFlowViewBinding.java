/*
 * Binds the floating notice view layout, a FrameLayout root around clFloatView and four further
 * children, to typed fields. inflate builds the view tree and hands it to bind, which resolves the
 * five children in a fixed order. It either returns a fully populated instance or throws, so
 * holders can use every field without null checks.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkNoticeFlowViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFloatView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  private LiveSdkNoticeFlowViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFloatView, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivMask, @NonNull TextView tvNotice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clFloatView = clFloatView;
    this.ivIndicator = ivIndicator;
    this.ivMask = ivMask;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkNoticeFlowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkNoticeFlowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand rather than through the inflater keeps the value returned here the
    // inflated view itself, which bind expects. Inflating with attach set to true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.live_sdk_notice_flow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkNoticeFlowViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.clFloatView;
      // The result type comes from the assignment, so a view carrying this id but of another class
      // throws ClassCastException here instead of yielding null.
      ConstraintLayout clFloatView = ViewBindings.findChildViewById(rootView, id);
      if (clFloatView == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a missing child is reported before a
      // root of the wrong type would be.
      return new LiveSdkNoticeFlowViewBinding((FrameLayout) rootView, clFloatView, ivIndicator,
          ivMask, tvNotice, tvTitle);
    }
    // Turns the failing id back into its resource name in package:type/entry form, so a missing
    // mask view reports the ivMask entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
