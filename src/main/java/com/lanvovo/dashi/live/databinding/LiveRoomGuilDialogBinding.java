/*
 * Binds the live_room_guil_dialog layout: a LinearLayout root holding one image and one text view,
 * exposed as final fields. The inflate overloads end in bind, which looks up both IDs in order. It
 * throws a NullPointerException naming the first missing one; otherwise it returns a fully set
 * binding.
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

public final class LiveRoomGuilDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Found by ID ivImg.
   */
  @NonNull
  public final ImageView image;

  /**
   * Found by ID tvBottom.
   */
  @NonNull
  public final TextView bottomText;

  private LiveRoomGuilDialogBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView image,
      @NonNull TextView bottomText) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomGuilDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomGuilDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done by hand below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_room_guil_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomGuilDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else a ClassCastException is
      // thrown.
      return new LiveRoomGuilDialogBinding((LinearLayout) rootView, image, bottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
