/*
 * Binds the video variant of the seat tile, inflated from live_room_seat_item_video, to the same
 * seven child references and ConstraintLayout root as LiveRoomSeatItemBinding, with the same names
 * and types. Both inflate overloads finish in bind. bind resolves avatar through user_avatar_wear
 * in a fixed order and throws a NullPointerException naming the first id absent from the tree.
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
 * Fields mirror LiveRoomSeatItemBinding one for one, but the two classes share no common type
 * beyond ViewBinding, so code handling both has to name each class.
 */
public final class LiveRoomSeatItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final ImageView avatarMeHolder;

  @NonNull
  public final ImageView emptySeat;

  @NonNull
  public final Guideline liveGuideline;

  @NonNull
  public final ImageView micStatus;

  @NonNull
  public final ImageView rankingSymbol;

  @NonNull
  public final ImageView userAvatarWear;

  private LiveRoomSeatItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull ImageView avatarMeHolder,
      @NonNull ImageView emptySeat, @NonNull Guideline liveGuideline,
      @NonNull ImageView micStatus, @NonNull ImageView rankingSymbol,
      @NonNull ImageView userAvatarWear) {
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
  public static LiveRoomSeatItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; placing getRoot() in a parent is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomSeatItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the seat's own root, which bind
    // needs for its cast and lookups. addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.live_room_seat_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomSeatItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id just tried. For a tree missing only
    // ranking_symbol, the five lookups before it succeed and the error names ranking_symbol.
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

      // Reached only when all seven lookups succeeded. The cast fails with ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new LiveRoomSeatItemVideoBinding((ConstraintLayout) rootView, avatar, avatarMeHolder,
          emptySeat, liveGuideline, micStatus, rankingSymbol, userAvatarWear);
    }
    // Resolves the id to its resource name so the message is readable; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
