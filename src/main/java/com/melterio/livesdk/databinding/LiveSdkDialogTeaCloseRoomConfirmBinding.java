/*
 * Wraps the live_sdk_dialog_tea_close_room_confirm layout, exposing as final fields its
 * BLConstraintLayout root and seven child views, among them two BLTextView and two ImageView
 * instances. Callers obtain an instance through inflate or bind. inflate only creates the view
 * tree and passes it on, while bind checks that every child exists before constructing.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkDialogTeaCloseRoomConfirmBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootLayout;

  @NonNull
  public final TextView content;

  /**
   * Looked up and cast as BLTextView, so the layout view under leftTv must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final BLTextView leftTv;

  @NonNull
  public final ImageView liveRoomReload;

  @NonNull
  public final ImageView liveRoomReloadQuestion;

  @NonNull
  public final TextView liveRoomReloadTip;

  @NonNull
  public final BLTextView rightTv;

  @NonNull
  public final TextView title;

  private LiveSdkDialogTeaCloseRoomConfirmBinding(@NonNull BLConstraintLayout rootLayout,
      @NonNull TextView content, @NonNull BLTextView leftTv, @NonNull ImageView liveRoomReload,
      @NonNull ImageView liveRoomReloadQuestion, @NonNull TextView liveRoomReloadTip,
      @NonNull BLTextView rightTv, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.leftTv = leftTv;
    this.liveRoomReload = liveRoomReload;
    this.liveRoomReloadQuestion = liveRoomReloadQuestion;
    this.liveRoomReloadTip = liveRoomReloadTip;
    this.rightTv = rightTv;
    this.title = title;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkDialogTeaCloseRoomConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkDialogTeaCloseRoomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root. Attaching is done by hand
    // below, after which bind sees the same root.
    View root = inflater.inflate(R.layout.live_sdk_dialog_tea_close_room_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkDialogTeaCloseRoomConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one not found is reported by its id.
    int id;
    // Lookups run in field order, and any null breaks out with id set to that view. If
    // live_room_reload_question is absent, content, leftTv and live_room_reload were found and the
    // last three lookups are skipped.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.leftTv;
      BLTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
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

      id = R.id.rightTv;
      BLTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven children are non-null here; the root cast is the last check before the instance
      // is built.
      return new LiveSdkDialogTeaCloseRoomConfirmBinding((BLConstraintLayout) rootView, content,
          leftTv, liveRoomReload, liveRoomReloadQuestion, liveRoomReloadTip, rightTv, title);
    }
    // Maps the failing id back to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
