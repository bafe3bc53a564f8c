/*
 * Binds the minute layout, a linear row of three texts (add, minute, reduce), to typed fields for
 * callers. Inflating goes through an overload that passes the inflated root to bind. bind fills
 * the fields only after all three children are found, and otherwise throws naming the missing id.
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

public final class LiveRoomMinuteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView reduce;

  private LiveRoomMinuteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView minute, @NonNull TextView reduce) {
    this.rootView = rootView;
    this.add = add;
    this.minute = minute;
    this.reduce = reduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned root as this layout's root
    // even when it is attached. A parent passed here still sets the root's layout params.
    View root = inflater.inflate(R.layout.live_room_minute_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomMinuteLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: if add and minute are found but reduce is absent, id holds R.id.reduce when the
    // break fires, so the message names reduce. A missing add stops the block before minute or
    // reduce is checked.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.reduce;
      TextView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not with the
      // missing-view message below.
      return new LiveRoomMinuteLayoutBinding((LinearLayout) rootView, add, minute, reduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
