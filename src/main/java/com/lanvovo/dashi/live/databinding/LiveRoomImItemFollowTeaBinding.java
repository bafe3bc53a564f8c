/*
 * Binds the live_room_im_item_follow_tea layout, whose FrameLayout root holds one required
 * TextView, user_content. Both inflate overloads load the layout and pass its root to bind. bind
 * returns the binding when user_content is present and throws NullPointerException naming the id
 * otherwise.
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

public final class LiveRoomImItemFollowTeaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView userContent;

  private LiveRoomImItemFollowTeaBinding(@NonNull FrameLayout rootView,
      @NonNull TextView userContent) {
    this.rootView = rootView;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemFollowTeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemFollowTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only when asked, so that bind gets the FrameLayout
    // root.
    View root = inflater.inflate(R.layout.live_room_im_item_follow_tea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemFollowTeaBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any exit from this block means user_content was not found under
    // rootView.
    missingId: {
      id = R.id.user_content;
      TextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LiveRoomImItemFollowTeaBinding((FrameLayout) rootView, userContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
