/*
 * Binds the views of the live_room_dialog_tea_close_room_confirm layout to typed fields. inflate
 * builds the view tree and hands its root to bind. bind finds each of the eight required child
 * views by id and passes them, with the root, to the private constructor. Callers then use the
 * public final view fields and getRoot. The fields never change after construction, and no state
 * is shared between instances.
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

public final class LiveRoomDialogTeaCloseRoomConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView left;

  @NonNull
  public final ImageView liveRoomReload;

  @NonNull
  public final ImageView liveRoomReloadQuestion;

  @NonNull
  public final TextView liveRoomReloadTip;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  private LiveRoomDialogTeaCloseRoomConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView content, @NonNull TextView left,
      @NonNull ImageView liveRoomReload, @NonNull ImageView liveRoomReloadQuestion,
      @NonNull TextView liveRoomReloadTip, @NonNull TextView right, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.left = left;
    this.liveRoomReload = liveRoomReload;
    this.liveRoomReloadQuestion = liveRoomReloadQuestion;
    this.liveRoomReloadTip = liveRoomReloadTip;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogTeaCloseRoomConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogTeaCloseRoomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while attaching is left to the next step;
    // when attachToParent is true, parent must be non-null or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_room_dialog_tea_close_room_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogTeaCloseRoomConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found; checks run from close through title in declaration order. For example, if close and
    // content are found but left is not, the block exits with id equal to R.id.left and the
    // remaining five lookups are skipped.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.live_room_reload;
      ImageView liveRoomReload = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomReload == null) {
        break missingId;
      }

      id = R.id.live_room_reload_question;
      ImageView liveRoomReloadQuestion = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomReloadQuestion == null) {
        break missingId;
      }

      id = R.id.live_room_reload_tip;
      TextView liveRoomReloadTip = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomReloadTip == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LiveRoomDialogTeaCloseRoomConfirmBinding((ConstraintLayout) rootView, close,
          content, left, liveRoomReload, liveRoomReloadQuestion, liveRoomReloadTip, right, title);
    }
    // Turns the stored id into its resource name in package:id/entry form, so in the example above
    // the error message names left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
