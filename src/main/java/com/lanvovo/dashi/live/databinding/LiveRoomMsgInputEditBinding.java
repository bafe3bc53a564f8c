/*
 * Binds the message input edit layout to typed fields: the root container, the edit text and the
 * send text. Inflating hands the root to bind. bind treats the root itself as the layout field,
 * then requires the input and send children, throwing on the first one absent. getRoot and the
 * layout field return the same view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomMsgInputEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView send;

  private LiveRoomMsgInputEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull EditText input, @NonNull TextView send) {
    this.rootView = rootView;
    this.layout = layout;
    this.input = input;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomMsgInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomMsgInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the view passed to bind as this layout's root. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.live_room_msg_input_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomMsgInputEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // layout is the root itself, not a looked-up child, so it can never be missing. The cast
      // runs before any lookup, so a root of the wrong type fails with ClassCastException before
      // input or send is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Example: if input is absent, id holds R.id.input at the break and the message names input
      // even when send is also missing.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // rootView is cast a second time; since layout came from the same cast, both constructor
      // arguments are one object.
      return new LiveRoomMsgInputEditBinding((ConstraintLayout) rootView, layout, input, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
