/*
 * Holds the root LinearLayout of the live_room_pb_dialog layout and its single TextView,
 * live_room_pb_count. Both inflate methods pass the inflated view to bind, which builds the
 * holder, or throws a NullPointerException that names the id if that TextView is missing.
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

public final class LiveRoomPbDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView liveRoomPbCount;

  private LiveRoomPbDialogBinding(@NonNull LinearLayout root, @NonNull TextView liveRoomPbCount) {
    this.root = root;
    this.liveRoomPbCount = liveRoomPbCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomPbDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomPbDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own LinearLayout and parent only supplies
    // layout params; the explicit addView below then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_pb_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomPbDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the child view that is missing.
    int id;
    missingId: {
      id = R.id.live_room_pb_count;
      TextView liveRoomPbCount = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPbCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LiveRoomPbDialogBinding((LinearLayout) rootView, liveRoomPbCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
