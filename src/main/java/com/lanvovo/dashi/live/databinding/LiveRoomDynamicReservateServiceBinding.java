/*
 * Binds the live_room_dynamic_reservate_service layout, whose root is a LinearLayout, to two typed
 * TextView references. Both inflate paths end in bind, which looks up reservate_teacher and then
 * reservate_user. It either builds the binding or throws an exception naming the first id it could
 * not find.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDynamicReservateServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reservateTeacher;

  @NonNull
  public final TextView reservateUser;

  /**
   * Private, so every instance comes from bind with both TextViews already found.
   */
  private LiveRoomDynamicReservateServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reservateTeacher, @NonNull TextView reservateUser) {
    this.rootView = rootView;
    this.reservateTeacher = reservateTeacher;
    this.reservateUser = reservateUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDynamicReservateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDynamicReservateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and attaching happens through addView below. That way bind gets the
    // layout's root and not parent, but parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_dynamic_reservate_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDynamicReservateServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.reservate_teacher;
      TextView reservateTeacher = ViewBindings.findChildViewById(rootView, id);
      if (reservateTeacher == null) {
        break missingId;
      }

      // Reached only when reservate_teacher exists. If both views are missing, reservate_teacher
      // is the id reported because it is checked first.
      id = R.id.reservate_user;
      TextView reservateUser = ViewBindings.findChildViewById(rootView, id);
      if (reservateUser == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of any other class throws ClassCastException here.
      return new LiveRoomDynamicReservateServiceBinding((LinearLayout) rootView, reservateTeacher,
          reservateUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
