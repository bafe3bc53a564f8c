/*
 * Binds the seat list item layout to typed references for two ImageView and three TextView
 * children under a ConstraintLayout root. Each inflate overload builds the view tree and passes it
 * to bind, which can also be called on a view that is already inflated. bind looks up each child
 * by id in a fixed order and returns an immutable holder only when all five are found. Otherwise
 * it throws, naming the first id that is missing.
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

import com.melterio.livesdk.R;

/**
 * Instances come only from bind after a full set of successful lookups, so every public field is
 * non-null and fixed.
 */
public final class LiveSdkSeatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView stateTv;

  private LiveSdkSeatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarIv, @NonNull ImageView levelIv, @NonNull TextView nameTv,
      @NonNull TextView numTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.levelIv = levelIv;
    this.nameTv = nameTv;
    this.numTv = numTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkSeatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkSeatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns this layout's root rather than the parent. The
    // parent still supplies layout params, and attachToParent is honoured separately below.
    View root = inflater.inflate(R.layout.live_sdk_seat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkSeatListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups run in field order. If avatarIv and stateTv are both missing, the exception names
      // avatarIv.
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.levelIv;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      // A view of another type under this id makes this assignment throw ClassCastException, not
      // take the missing-view path.
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type throws ClassCastException here,
      // after all five lookups have succeeded.
      return new LiveSdkSeatListItemBinding((ConstraintLayout) rootView, avatarIv, levelIv, nameTv,
          numTv, stateTv);
    }
    // Reached only by a break, with id still set to the lookup that returned null. Its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
