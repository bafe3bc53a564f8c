/*
 * Gives typed access to the one text view of an inflated layout whose root is a FrameLayout.
 * inflate builds the tree and bind looks up the single required child, throwing if it is absent.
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

public final class LiveRoomImItemShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView userContent;

  private LiveRoomImItemShareBinding(@NonNull FrameLayout rootView, @NonNull TextView userContent) {
    this.rootView = rootView;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_im_item_share, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, despite the
      // nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_content;
      TextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      // The root is cast unchecked, so binding a view that is not a FrameLayout throws
      // ClassCastException.
      return new LiveRoomImItemShareBinding((FrameLayout) rootView, userContent);
    }
    // Only reached when the user_content lookup fails; the message carries the id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
