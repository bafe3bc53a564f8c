/*
 * Binds a notification item layout with a ConstraintLayout root. Two of its children are wrapped
 * in their own bindings, one for an avatar section and one for a title section, and the item also
 * has a BLConstraintLayout container and two text views. Inflate leads to bind. bind finds each
 * child in a fixed order and builds nested bindings as it goes. It either returns a full binding
 * or throws, naming the first missing id.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkRoomOpenNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the child with id clAvatar, not a view with this field's name.
   */
  @NonNull
  public final LiveSdkCommonAvatarLayoutBinding avatarLayout;

  @NonNull
  public final BLConstraintLayout flService;

  /**
   * Built from the child with id llTitle; its inner views are reached through this nested binding.
   */
  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding titleLayout;

  @NonNull
  public final BLTextView openTv;

  @NonNull
  public final TextView titleTv;

  private LiveSdkRoomOpenNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveSdkCommonAvatarLayoutBinding avatarLayout,
      @NonNull BLConstraintLayout flService,
      @NonNull LiveSdkAnchorCommonTitleLayoutBinding titleLayout, @NonNull BLTextView openTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.flService = flService;
    this.titleLayout = titleLayout;
    this.openTv = openTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomOpenNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomOpenNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching happens by hand
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_room_open_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomOpenNotificationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Order matters for the error: clAvatar, flService, llTitle, openTv, titleTv. id tracks the
    // current lookup, so a break reports the first absent one. If flService is missing, the avatar
    // binding has already been built and is dropped, and the message names R.id.flService.
    missingId: {
      id = R.id.clAvatar;
      View clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }
      // The found container goes to the avatar binding's own bind, so the avatar's inner views are
      // resolved by that class rather than here.
      LiveSdkCommonAvatarLayoutBinding avatarLayout = LiveSdkCommonAvatarLayoutBinding.bind(clAvatar);

      id = R.id.flService;
      BLConstraintLayout flService = ViewBindings.findChildViewById(rootView, id);
      if (flService == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title section is wrapped the same way. This only happens once llTitle itself has been
      // found, so the nested bind never receives null.
      LiveSdkAnchorCommonTitleLayoutBinding titleLayout = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      id = R.id.openTv;
      BLTextView openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root type fails
      // here.
      return new LiveSdkRoomOpenNotificationItemBinding((ConstraintLayout) rootView, avatarLayout,
          flService, titleLayout, openTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
