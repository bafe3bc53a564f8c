/*
 * Holds typed references to the seven views of the live_room_red_pack_dialog layout: a background
 * image, a confirm image and five text views. bind looks them up in the order bg, coin, confirm,
 * count, gain, title, wallet and stops at the first missing one, throwing with its resource name.
 * Only when all seven are found does it call the private constructor, with the root cast to
 * ConstraintLayout.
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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomRedPackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RCImageView bg;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView gain;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wallet;

  private LiveRoomRedPackDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull RCImageView bg,
      @NonNull TextView coin, @NonNull ImageView confirm, @NonNull TextView count,
      @NonNull TextView gain, @NonNull TextView title, @NonNull TextView wallet) {
    this.rootLayout = rootLayout;
    this.bg = bg;
    this.coin = coin;
    this.confirm = confirm;
    this.count = count;
    this.gain = gain;
    this.title = title;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomRedPackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRedPackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. Attaching
    // happens only through the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_room_red_pack_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRedPackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bg;
      // The generic lookup's result is cast on assignment, so the bg view in the layout must be an
      // RCImageView or a subclass, or this line throws ClassCastException.
      RCImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.gain;
      TextView gain = ViewBindings.findChildViewById(rootView, id);
      if (gain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // All seven lookups have passed by this point; a root that is not a ConstraintLayout still
      // throws ClassCastException here.
      return new LiveRoomRedPackDialogBinding((ConstraintLayout) rootView, bg, coin, confirm, count,
          gain, title, wallet);
    }
    // With every view present except wallet, id still holds R.id.wallet, and the message reads
    // "Missing required view with ID: <package>:id/wallet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
