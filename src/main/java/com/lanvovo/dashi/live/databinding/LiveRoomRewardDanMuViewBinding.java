/*
 * Holds typed references to the children of the live_room_reward_dan_mu_view layout, so callers
 * can reach them without their own id lookups. An instance comes either from inflate, which builds
 * the layout and may attach it, or from bind, which takes a root that was already inflated. Both
 * paths end in bind, so every child field is checked for null before the object exists. The
 * instance keeps no state beyond these final references, and bind throws if a listed child is
 * absent or the root is not a ConstraintLayout.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardAmountView;

public final class LiveRoomRewardDanMuViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, whose return type
   * matches the ConstraintLayout cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RewardAmountView amountView;

  /**
   * Refers to the ViewStub placeholder itself; this final field does not switch to whatever view
   * the stub later inflates.
   */
  @NonNull
  public final ViewStub annualView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bag;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline liveGuideline;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rewardContent;

  private LiveRoomRewardDanMuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RewardAmountView amountView, @NonNull ViewStub annualView,
      @NonNull ImageView avatar, @NonNull ImageView bag, @NonNull ImageView bg,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline liveGuideline,
      @NonNull TextView name, @NonNull TextView rewardContent) {
    // Only bind calls this private constructor, after each child argument has passed its null
    // check, so the NonNull annotations hold for every instance.
    this.rootView = rootView;
    this.amountView = amountView;
    this.annualView = annualView;
    this.avatar = avatar;
    this.bag = bag;
    this.bg = bg;
    this.contentLayout = contentLayout;
    this.liveGuideline = liveGuideline;
    this.name = name;
    this.rewardContent = rewardContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardDanMuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardDanMuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and handled below, so the returned
    // view is the layout's own root, not the parent; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.live_room_reward_dan_mu_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardDanMuViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in field order, so when several children are missing the exception names the
    // earliest one here; for example, amount_view is reported before name.
    missingId: {
      id = R.id.amount_view;
      RewardAmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.annual_view;
      ViewStub annualView = ViewBindings.findChildViewById(rootView, id);
      if (annualView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bag;
      ImageView bag = ViewBindings.findChildViewById(rootView, id);
      if (bag == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.live_guideline;
      Guideline liveGuideline = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideline == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reward_content;
      TextView rewardContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LiveRoomRewardDanMuViewBinding((ConstraintLayout) rootView, amountView,
          annualView, avatar, bag, bg, contentLayout, liveGuideline, name, rewardContent);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
