/*
 * Gives typed access to the ten child views of the live_sdk_free_voc_time_use_up_dialog layout,
 * whose root is a BLConstraintLayout. The inflate methods build the tree and pass it to bind. bind
 * looks up each child by its snake_case id, stops at the first one that is absent and reports it
 * by resource name, or else builds the binding through the private constructor. Field names are
 * camelCase forms of those ids; for instance, tv_call_price becomes tvCallPrice.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkFreeVocTimeUseUpDialogBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout, so getRoot returns that subtype and bind's cast requires the
   * layout's root to be one.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changes to its visibility or elevation apply to
   * the views it references, so several controls can be shown or hidden together.
   */
  @NonNull
  public final Group groupBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCallPrice;

  @NonNull
  public final BLTextView tvContinueCall;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvDisconnect;

  @NonNull
  public final TextView tvIngot;

  @NonNull
  public final BLTextView tvRecharge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order as the fields. tvCallPrice, tvDesc, tvIngot and tvTitle
   * share the type TextView, and tvContinueCall, tvDisconnect and tvRecharge share BLTextView, so
   * swapping two of one type still compiles but binds the wrong view to a field.
   */
  private LiveSdkFreeVocTimeUseUpDialogBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Group groupBtn, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull TextView tvCallPrice, @NonNull BLTextView tvContinueCall, @NonNull TextView tvDesc,
      @NonNull BLTextView tvDisconnect, @NonNull TextView tvIngot, @NonNull BLTextView tvRecharge,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupBtn = groupBtn;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCallPrice = tvCallPrice;
    this.tvContinueCall = tvContinueCall;
    this.tvDesc = tvDesc;
    this.tvDisconnect = tvDisconnect;
    this.tvIngot = tvIngot;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkFreeVocTimeUseUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkFreeVocTimeUseUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_free_voc_time_use_up_dialog, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkFreeVocTimeUseUpDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of ten lookups, which run in field order, so a missing group_btn is reported ahead
      // of any later missing id.
      id = R.id.group_btn;
      // Group is a View subclass, so findChildViewById can return it like any other child.
      Group groupBtn = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_call_price;
      TextView tvCallPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallPrice == null) {
        break missingId;
      }

      id = R.id.tv_continue_call;
      BLTextView tvContinueCall = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinueCall == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      BLTextView tvDisconnect = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_ingot;
      TextView tvIngot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIngot == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      BLTextView tvRecharge = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast to BLConstraintLayout then checks the
      // root's type last.
      return new LiveSdkFreeVocTimeUseUpDialogBinding((BLConstraintLayout) rootView, groupBtn, ivClose,
          ivIcon, tvCallPrice, tvContinueCall, tvDesc, tvDisconnect, tvIngot, tvRecharge, tvTitle);
    }
    // id still holds the failed lookup, so the name ends in the snake_case id, for example
    // id/tv_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
