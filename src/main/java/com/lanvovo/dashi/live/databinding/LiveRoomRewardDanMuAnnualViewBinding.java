/*
 * Holds typed references to an icon image, a background image and a marquee text view from the
 * live_room_reward_dan_mu_annual_view layout. bind requires all three and throws with the resource
 * name of the first one missing.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.MarqueeTextView;

public final class LiveRoomRewardDanMuAnnualViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  /**
   * Filled from the view with ID iv_bg, not one named background, so search for iv_bg when editing
   * the layout.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final MarqueeTextView marquee;

  private LiveRoomRewardDanMuAnnualViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView icon, @NonNull ImageView background, @NonNull MarqueeTextView marquee) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.background = background;
    this.marquee = marquee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomRewardDanMuAnnualViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardDanMuAnnualViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the addView below is called on
    // it.
    View root = inflater.inflate(R.layout.live_room_reward_dan_mu_annual_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardDanMuAnnualViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.marquee;
      // The result is cast on assignment, so the marquee view must be a MarqueeTextView or a
      // subclass, or this line throws ClassCastException.
      MarqueeTextView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      return new LiveRoomRewardDanMuAnnualViewBinding((ConstraintLayout) rootView, icon,
          background, marquee);
    }
    // If only iv_bg is absent, the message reads "Missing required view with ID:
    // <package>:id/iv_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
