/*
 * Binds the live_room_im_item_reserved layout, whose root is a LinearLayout, to typed fields for
 * its content text and notice icon. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds both children by ID and throws an exception naming the first one that
 * is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomImItemReservedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView noticeIcon;

  private LiveRoomImItemReservedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull ImageView noticeIcon) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.noticeIcon = noticeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemReservedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemReservedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attachment happens only in the step
    // below. The parent, when non-null, still supplies layout params for the root. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.live_room_im_item_reserved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemReservedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is the layout's LinearLayout root. Any other view
      // type throws ClassCastException.
      return new LiveRoomImItemReservedBinding((LinearLayout) rootView, contentText, noticeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
