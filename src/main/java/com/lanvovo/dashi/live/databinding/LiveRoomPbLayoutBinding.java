/*
 * Binds the live_room_pb_layout layout, a ConstraintLayout root with two ImageViews, pb and
 * pb_mask, and two TextViews, state and time_counter. Both inflate methods pass the new view to
 * bind. bind looks up the four children in that order and builds the holder only when all are
 * present. Otherwise it throws a NullPointerException that names the first missing id; if pb_mask
 * and state are both absent, the message names pb_mask.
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

public final class LiveRoomPbLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView pb;

  @NonNull
  public final ImageView pbMask;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView timeCounter;

  /**
   * Only bind calls this, after all four lookups have succeeded, so each field is non-null.
   */
  private LiveRoomPbLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView pb,
      @NonNull ImageView pbMask, @NonNull TextView state, @NonNull TextView timeCounter) {
    this.root = root;
    this.pb = pb;
    this.pbMask = pbMask;
    this.state = state;
    this.timeCounter = timeCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomPbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomPbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own ConstraintLayout; attachToParent set
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_room_pb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomPbLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.pb;
      ImageView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pb_mask;
      ImageView pbMask = ViewBindings.findChildViewById(rootView, id);
      if (pbMask == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time_counter;
      TextView timeCounter = ViewBindings.findChildViewById(rootView, id);
      if (timeCounter == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root fails here even when all
      // four children exist.
      return new LiveRoomPbLayoutBinding((ConstraintLayout) rootView, pb, pbMask, state,
          timeCounter);
    }
    // Reached only through a break, with id still holding the lookup that failed; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
