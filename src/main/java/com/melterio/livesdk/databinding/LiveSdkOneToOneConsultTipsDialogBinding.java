/*
 * Binds the consult tips dialog layout to nine typed child fields under a BLConstraintLayout root,
 * mixing plain views with the BL types used for llTips and tvBottom. Construction goes only
 * through inflate and bind. inflate creates the view tree and defers to bind, which resolves each
 * id in turn and aborts with a NullPointerException on the first missing one. The object therefore
 * exists only when every child does.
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

public final class LiveSdkOneToOneConsultTipsDialogBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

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

  private LiveSdkOneToOneConsultTipsDialogBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull BLLinearLayout llTips, @NonNull TextView minus,
      @NonNull TextView money, @NonNull TextView server, @NonNull BLTextView tvBottom,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView yb) {
    this.rootView = rootView;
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
    // Always the view that bind received, cast to BLConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LiveSdkOneToOneConsultTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkOneToOneConsultTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false regardless of the argument, so root is the layout's own
    // top view, which bind can cast.
    View root = inflater.inflate(R.layout.live_sdk_one_to_one_consult_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkOneToOneConsultTipsDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // instead of nesting nine null checks.
    missingId: {
      // iv_close, ll_tips, tv_bottom, tv_tips and tv_title map to camel-case fields. The other ids
      // match their field names as written.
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
      // The expected type is BLTextView, so a plain TextView under tv_bottom throws
      // ClassCastException rather than being treated as absent.
      BLTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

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

      // Nine lookups have passed, so the instance is complete. The root cast comes last, and only
      // then can it fail.
      return new LiveSdkOneToOneConsultTipsDialogBinding((BLConstraintLayout) rootView, ivClose,
          llTips, minus, money, server, tvBottom, tvTips, tvTitle, yb);
    }
    // id still holds the failed lookup. If only yb is absent, eight checks pass and the message
    // names the yb resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
