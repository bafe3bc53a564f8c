/*
 * Binds a FrameLayout layout holding a MinuteView and a seat_up TextView. inflate builds the tree,
 * and bind resolves minute_view then seat_up. It returns a binding only when both exist and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.MinuteView;

public final class LiveRoomSetMinuteLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MinuteView minuteView;

  @NonNull
  public final TextView seatUp;

  private LiveRoomSetMinuteLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MinuteView minuteView, @NonNull TextView seatUp) {
    this.rootView = rootView;
    this.minuteView = minuteView;
    this.seatUp = seatUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomSetMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomSetMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the FrameLayout itself because attachToRoot is false. Attaching happens
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_room_set_minute_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomSetMinuteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // minute_view is looked up first, so a tree missing both children reports minute_view.
      id = R.id.minute_view;
      MinuteView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.seat_up;
      TextView seatUp = ViewBindings.findChildViewById(rootView, id);
      if (seatUp == null) {
        break missingId;
      }

      // Casting assumes the layout's outermost element is a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new LiveRoomSetMinuteLayoutBinding((FrameLayout) rootView, minuteView, seatUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
