/*
 * Wraps the live_room_pb_float_view layout, whose root is itself a PbView, so bind needs no child
 * lookup: root and pbView refer to the same object.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.pb.PbView;

public final class LiveRoomPbFloatViewBinding implements ViewBinding {
  @NonNull
  private final PbView root;

  @NonNull
  public final PbView pbView;

  private LiveRoomPbFloatViewBinding(@NonNull PbView root, @NonNull PbView pbView) {
    this.root = root;
    this.pbView = pbView;
  }

  @Override
  @NonNull
  public PbView getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomPbFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomPbFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_pb_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomPbFloatViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is caught here with the message
    // rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout root is not a PbView.
    PbView pbView = (PbView) rootView;

    return new LiveRoomPbFloatViewBinding((PbView) rootView, pbView);
  }
}
