/*
 * Binds the anchor wheat layout, whose root is a BLLinearLayout, to its RecyclerView and an image
 * view so callers can reach both without lookups. Both inflate overloads end in bind, which
 * resolves the two children in order and throws, naming the first missing ID.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.melterio.livesdk.R;

public final class LiveSdkRoomAnchorWheatViewBinding implements ViewBinding {
  /**
   * The root type is BLLinearLayout rather than a plain LinearLayout, and bind casts to it, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView seatQueueList;

  @NonNull
  public final ImageView seatUpListMore;

  private LiveSdkRoomAnchorWheatViewBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView seatQueueList, @NonNull ImageView seatUpListMore) {
    this.rootView = rootView;
    this.seatQueueList = seatQueueList;
    this.seatUpListMore = seatUpListMore;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomAnchorWheatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomAnchorWheatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind wraps it and not the parent; attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_room_anchor_wheat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomAnchorWheatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // seat_queue_list is looked up before seat_up_list_more, so it is the one reported if both
      // are missing.
      id = R.id.seat_queue_list;
      RecyclerView seatQueueList = ViewBindings.findChildViewById(rootView, id);
      if (seatQueueList == null) {
        break missingId;
      }

      id = R.id.seat_up_list_more;
      ImageView seatUpListMore = ViewBindings.findChildViewById(rootView, id);
      if (seatUpListMore == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the root is not a BLLinearLayout.
      return new LiveSdkRoomAnchorWheatViewBinding((BLLinearLayout) rootView, seatQueueList, seatUpListMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
