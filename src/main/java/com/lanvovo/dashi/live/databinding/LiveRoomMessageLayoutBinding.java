/*
 * Binds the live room message layout, a frame holding a count text and an icon, to typed fields.
 * An inflate overload inflates the layout and hands the root to bind, which checks each required
 * child and throws when one is absent. A successful bind returns a binding whose fields never
 * change afterwards.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final ImageView messageIcon;

  private LiveRoomMessageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageCount, @NonNull ImageView messageIcon) {
    this.rootView = rootView;
    this.messageCount = messageCount;
    this.messageIcon = messageIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so the view
    // passed to bind is always this layout's own root.
    View root = inflater.inflate(R.layout.live_room_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomMessageLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups run message_count, then message_icon. If both views are absent, the error names
    // only message_count, because the first failed lookup leaves the block.
    missingId: {
      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. That failure is
      // separate from the missing-view path.
      return new LiveRoomMessageLayoutBinding((FrameLayout) rootView, messageCount, messageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
