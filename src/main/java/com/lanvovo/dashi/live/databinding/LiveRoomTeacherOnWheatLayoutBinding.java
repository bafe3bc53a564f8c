/*
 * Gives typed access to the live_room_teacher_on_wheat_layout views: a LinearLayout root holding a
 * TextView, a RecyclerView and an ImageView. Both inflate overloads end in bind, which finds the
 * three children by id in a fixed order and only then builds the binding. Every public field is
 * therefore non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomTeacherOnWheatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applySeatUp;

  @NonNull
  public final RecyclerView seatQueueList;

  @NonNull
  public final ImageView seatUpListMore;

  private LiveRoomTeacherOnWheatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applySeatUp, @NonNull RecyclerView seatQueueList,
      @NonNull ImageView seatUpListMore) {
    this.rootView = rootView;
    this.applySeatUp = applySeatUp;
    this.seatQueueList = seatQueueList;
    this.seatUpListMore = seatUpListMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomTeacherOnWheatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTeacherOnWheatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. Attaching happens only through
    // addView, so the view is never added twice.
    View root = inflater.inflate(R.layout.live_room_teacher_on_wheat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTeacherOnWheatLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so on the first null result the break exits with id
    // naming that view. For example, if seat_queue_list is absent, apply_seat_up has already been
    // found, seat_up_list_more is never searched, and the message names seat_queue_list.
    missingId: {
      id = R.id.apply_seat_up;
      TextView applySeatUp = ViewBindings.findChildViewById(rootView, id);
      if (applySeatUp == null) {
        break missingId;
      }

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

      // The root is cast, not looked up, so it must be a LinearLayout.
      return new LiveRoomTeacherOnWheatLayoutBinding((LinearLayout) rootView, applySeatUp,
          seatQueueList, seatUpListMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
