/*
 * Wraps a layout whose root is a LinearLayout with no identified children, so the binding carries
 * only that root and bind performs no child lookups.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomSeatTipsChildTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LiveRoomSeatTipsChildTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomSeatTipsChildTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomSeatTipsChildTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the LinearLayout itself. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.live_room_seat_tips_child_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomSeatTipsChildTextBinding bind(@NonNull View rootView) {
    // The explicit check matters because casting null would succeed. Without it, a null root would
    // yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveRoomSeatTipsChildTextBinding((LinearLayout) rootView);
  }
}
