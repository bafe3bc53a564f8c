/*
 * Wraps the reward-gift dialog layout, giving callers its ConstraintLayout root and eight child
 * views as final fields, among them a DotLinearLayout and a ToolBoxRecyclerView. The one-argument
 * inflate delegates to the three-argument one, which inflates detached and hands the root to bind.
 * bind checks the children in field order and builds the instance only when all eight exist.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.melterio.livesdk.R;
import com.melterio.livesdk.view.rvindicator.DotLinearLayout;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView;

public final class LiveSdkDialogRewardGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BLConstraintLayout clContent;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivAskQuestion;

  @NonNull
  public final DotLinearLayout llDot;

  @NonNull
  public final ToolBoxRecyclerView rvGift;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvRewardGiftTip;

  private LiveSdkDialogRewardGiftBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BLConstraintLayout clContent, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView ivAskQuestion, @NonNull DotLinearLayout llDot,
      @NonNull ToolBoxRecyclerView rvGift, @NonNull TextView tvGiftTitle,
      @NonNull TextView tvRewardGiftTip) {
    this.rootLayout = rootLayout;
    this.clContent = clContent;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivAskQuestion = ivAskQuestion;
    this.llDot = llDot;
    this.rvGift = rvGift;
    this.tvGiftTitle = tvGiftTitle;
    this.tvRewardGiftTip = tvRewardGiftTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkDialogRewardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false, so the three-argument overload never touches the null parent on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkDialogRewardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.live_sdk_dialog_reward_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkDialogRewardGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one not found is reported by its id.
    int id;
    // Each lookup below records its id first, so a break leaves id naming exactly the missing
    // view. With rvGift absent, the first five lookups succeed, id holds R.id.rvGift, and the last
    // two are skipped.
    missingId: {
      id = R.id.clContent;
      // The lookup result is cast to the variable's type on assignment, so an id bound to a
      // different view class throws ClassCastException rather than reaching the missing-view path.
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivAskQuestion;
      ImageView ivAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivAskQuestion == null) {
        break missingId;
      }

      id = R.id.llDot;
      DotLinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.rvGift;
      ToolBoxRecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardGiftTip;
      TextView tvRewardGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGiftTip == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after every child has been found.
      return new LiveSdkDialogRewardGiftBinding((ConstraintLayout) rootView, clContent, divider1,
          divider2, ivAskQuestion, llDot, rvGift, tvGiftTitle, tvRewardGiftTip);
    }
    // Resolves the failed id to its package:id/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
