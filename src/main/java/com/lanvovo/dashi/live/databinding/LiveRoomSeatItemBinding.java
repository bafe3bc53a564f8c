/*
 * Binds one seat tile layout rooted in a ConstraintLayout with seven required child views, one of
 * them a Guideline. inflate creates the view tree and hands it to bind. bind finds the children in
 * field order and throws a NullPointerException naming the first absent id, so callers get either
 * a fully populated binding or an exception.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

/**
 * Each public field is filled once by bind and cannot be reassigned afterwards. getRoot returns
 * the ConstraintLayout that contains all seven views.
 */
public final class LiveRoomSeatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final ImageView avatarMeHolder;

  @NonNull
  public final ImageView emptySeat;

  /**
   * The Guideline is checked like the visible views, so a layout lacking live_guideline fails to
   * bind even though a guideline draws nothing itself.
   */
  @NonNull
  public final Guideline liveGuideline;

  @NonNull
  public final ImageView micStatus;

  @NonNull
  public final ImageView rankingSymbol;

  @NonNull
  public final ImageView userAvatarWear;

  private LiveRoomSeatItemBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView avatar,
      @NonNull ImageView avatarMeHolder, @NonNull ImageView emptySeat,
      @NonNull Guideline liveGuideline, @NonNull ImageView micStatus,
      @NonNull ImageView rankingSymbol, @NonNull ImageView userAvatarWear) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarMeHolder = avatarMeHolder;
    this.emptySeat = emptySeat;
    this.liveGuideline = liveGuideline;
    this.micStatus = micStatus;
    this.rankingSymbol = rankingSymbol;
    this.userAvatarWear = userAvatarWear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has to be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the seat root itself rather
    // than the parent. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_seat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomSeatItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both empty_seat and mic_status are missing, the block breaks
    // at empty_seat first, so only that id is reported.
    missingId: {
      id = R.id.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_me_holder;
      ImageView avatarMeHolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarMeHolder == null) {
        break missingId;
      }

      id = R.id.empty_seat;
      ImageView emptySeat = ViewBindings.findChildViewById(rootView, id);
      if (emptySeat == null) {
        break missingId;
      }

      id = R.id.live_guideline;
      Guideline liveGuideline = ViewBindings.findChildViewById(rootView, id);
      if (liveGuideline == null) {
        break missingId;
      }

      id = R.id.mic_status;
      ImageView micStatus = ViewBindings.findChildViewById(rootView, id);
      if (micStatus == null) {
        break missingId;
      }

      id = R.id.ranking_symbol;
      ImageView rankingSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rankingSymbol == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarWear == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new LiveRoomSeatItemBinding((ConstraintLayout) rootView, avatar, avatarMeHolder,
          emptySeat, liveGuideline, micStatus, rankingSymbol, userAvatarWear);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
