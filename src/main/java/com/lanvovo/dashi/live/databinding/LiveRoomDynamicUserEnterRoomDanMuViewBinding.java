/*
 * Gives typed access to the seven child views of the live_room_dynamic_user_enter_room_dan_mu_view
 * layout, whose root is a ConstraintLayout. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order. bind either returns a binding holding all seven views or throws
 * with the resource name of the first id it could not find. Instances share no state, and each
 * binding refers only to the tree it was built from.
 */
package com.lanvovo.dashi.live.databinding;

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

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomDynamicUserEnterRoomDanMuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * avatar2 is typed as LImageView rather than platform ImageView. The view under that id must be
   * of that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LImageView avatar2;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final ImageView vipBg;

  private LiveRoomDynamicUserEnterRoomDanMuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull LImageView avatar2, @NonNull FrameLayout bg,
      @NonNull ImageView ivBg, @NonNull TextView tip, @NonNull TextView tip2,
      @NonNull ImageView vipBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar2 = avatar2;
    this.bg = bg;
    this.ivBg = ivBg;
    this.tip = tip;
    this.tip2 = tip2;
    this.vipBg = vipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDynamicUserEnterRoomDanMuViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes become LayoutParams only once the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDynamicUserEnterRoomDanMuViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens through addView below. That call
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.live_room_dynamic_user_enter_room_dan_mu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDynamicUserEnterRoomDanMuViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar2;
      LImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.bg;
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // tip is checked before tip2, so when both are missing only tip is reported.
      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.vip_bg;
      ImageView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LiveRoomDynamicUserEnterRoomDanMuViewBinding((ConstraintLayout) rootView, avatar,
          avatar2, bg, ivBg, tip, tip2, vipBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return, so a missing child surfaces at bind time rather than
    // as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
