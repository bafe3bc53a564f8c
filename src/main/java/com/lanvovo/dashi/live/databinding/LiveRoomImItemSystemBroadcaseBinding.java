/*
 * Gives typed access to an image view and a text view inside an inflated layout whose root is a
 * LinearLayout. Both inflate overloads create the tree from the layout resource and hand its root
 * to bind. bind resolves notice first and then user_content, and throws naming the first one that
 * is missing.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomImItemSystemBroadcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final TextView userContent;

  /**
   * Called only from bind, after both lookups succeed, so neither field is ever null.
   */
  private LiveRoomImItemSystemBroadcaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notice, @NonNull TextView userContent) {
    this.rootView = rootView;
    this.notice = notice;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemSystemBroadcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemSystemBroadcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout's root; any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.live_room_im_item_system_broadcase, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemSystemBroadcaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.notice;
      ImageView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.user_content;
      TextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      // The root is cast unchecked; binding a view that is not a LinearLayout throws
      // ClassCastException.
      return new LiveRoomImItemSystemBroadcaseBinding((LinearLayout) rootView, notice, userContent);
    }
    // id holds whichever lookup failed first; if both children are absent, only notice is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
