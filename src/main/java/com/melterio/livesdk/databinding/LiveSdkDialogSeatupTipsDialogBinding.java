/*
 * Wraps the live_sdk_dialog_seatup_tips_dialog layout, holding its BLConstraintLayout root and
 * nine child views in final fields set once by the private constructor. Inflation always goes
 * through bind, which looks up each child in a fixed order. If a child is missing, bind throws
 * naming the first missing id; otherwise it casts the root and builds the binding.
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
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkDialogSeatupTipsDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the BLConstraintLayout type rather
   * than plain View.
   */
  @NonNull
  private final BLConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLLinearLayout llTips;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView server;

  @NonNull
  public final BLTextView tvBottom;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yb;

  private LiveSdkDialogSeatupTipsDialogBinding(@NonNull BLConstraintLayout rootLayout,
      @NonNull ImageView ivClose, @NonNull BLLinearLayout llTips, @NonNull TextView minus,
      @NonNull TextView money, @NonNull TextView server, @NonNull BLTextView tvBottom,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView yb) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.llTips = llTips;
    this.minus = minus;
    this.money = money;
    this.server = server;
    this.tvBottom = tvBottom;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.yb = yb;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkDialogSeatupTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkDialogSeatupTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so root is this layout's own top
    // view; the parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.live_sdk_dialog_seatup_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkDialogSeatupTipsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one not found is reported by its id.
    int id;
    // The labeled block turns any null lookup into a jump to the error path. id is updated before
    // each lookup, so after a break it names the view that was missing.
    missingId: {
      // Layout ids here use underscores, so the R.id constant, not the camel-case field name, is
      // what ties each step to the layout.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      BLLinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.server;
      TextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      BLTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // Example: if tv_tips is absent, the six lookups above succeed, id becomes R.id.tv_tips, and
      // tv_title and yb are never searched.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yb;
      TextView yb = ViewBindings.findChildViewById(rootView, id);
      if (yb == null) {
        break missingId;
      }

      // Reached only after all nine children are non-null; a root that is not a BLConstraintLayout
      // fails at this cast.
      return new LiveSdkDialogSeatupTipsDialogBinding((BLConstraintLayout) rootView, ivClose,
          llTips, minus, money, server, tvBottom, tvTips, tvTitle, yb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, such as package:id/tv_tips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
