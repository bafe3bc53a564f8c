/*
 * Binds the new user title layout to typed fields: a hide icon, a refresh icon and an online user
 * count text. Inflating passes the root to bind, which requires all three children in order. If
 * one is absent, bind throws naming the first missing id instead of returning a partial binding.
 */
package com.lanvovo.dashi.live.databinding;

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

import com.lanvovo.dashi.live.R;

public final class LiveRoomNewUserTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newUserHide;

  @NonNull
  public final ImageView newUserRefresh;

  @NonNull
  public final TextView onlineUserCount;

  private LiveRoomNewUserTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newUserHide, @NonNull ImageView newUserRefresh,
      @NonNull TextView onlineUserCount) {
    this.rootView = rootView;
    this.newUserHide = newUserHide;
    this.newUserRefresh = newUserRefresh;
    this.onlineUserCount = onlineUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomNewUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomNewUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is separate so bind receives this
    // layout's root.
    View root = inflater.inflate(R.layout.live_room_new_user_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomNewUserTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.new_user_hide;
      ImageView newUserHide = ViewBindings.findChildViewById(rootView, id);
      if (newUserHide == null) {
        break missingId;
      }

      id = R.id.new_user_refresh;
      ImageView newUserRefresh = ViewBindings.findChildViewById(rootView, id);
      if (newUserRefresh == null) {
        break missingId;
      }

      // The field drops the tv_ prefix of this id, so callers see onlineUserCount while the layout
      // uses tv_online_user_count.
      id = R.id.tv_online_user_count;
      TextView onlineUserCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineUserCount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new LiveRoomNewUserTitleBinding((ConstraintLayout) rootView, newUserHide,
          newUserRefresh, onlineUserCount);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing hide icon reports
    // an entry of new_user_hide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
