/*
 * Turns the seat item layout into one object holding typed references to its views. Each inflate
 * overload builds the view tree from the layout resource and passes the root to bind. bind finds
 * five ImageView children by id and stores them with the ConstraintLayout root. A view that is
 * already inflated can go straight to bind. If any required child is missing, bind throws rather
 * than returning a partial binding.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

/**
 * Only bind calls the private constructor, and only after every lookup has succeeded, so all five
 * public fields are non-null and never change.
 */
public final class LiveSdkRoomSeatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarWear;

  @NonNull
  public final ImageView ivEmptySeat;

  @NonNull
  public final ImageView ivMicState;

  @NonNull
  public final ImageView ivRanking;

  private LiveSdkRoomSeatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarWear,
      @NonNull ImageView ivEmptySeat, @NonNull ImageView ivMicState,
      @NonNull ImageView ivRanking) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarWear = ivAvatarWear;
    this.ivEmptySeat = ivEmptySeat;
    this.ivMicState = ivMicState;
    this.ivRanking = ivRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, it would return the parent
    // instead of the new view, and bind needs the layout's own root. The parent still supplies
    // layout params here, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.live_sdk_room_seat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomSeatItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarWear;
      ImageView ivAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarWear == null) {
        break missingId;
      }

      id = R.id.ivEmptySeat;
      ImageView ivEmptySeat = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySeat == null) {
        break missingId;
      }

      id = R.id.ivMicState;
      ImageView ivMicState = ViewBindings.findChildViewById(rootView, id);
      if (ivMicState == null) {
        break missingId;
      }

      id = R.id.ivRanking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child lookup passed.
      return new LiveSdkRoomSeatItemBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarWear,
          ivEmptySeat, ivMicState, ivRanking);
    }
    // Only a break reaches this line. For example, if ivEmptySeat is absent, id still holds its id
    // and the message names that resource. ivAvatar and ivAvatarWear were already found, and
    // ivMicState and ivRanking are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
