/*
 * Binds the new user item layout to typed fields for its invite button, avatar, level, new user
 * flag, sex icon and user name. An inflate overload inflates the layout and passes its root to
 * bind. bind checks all six children in a fixed order and builds the binding only when every one
 * is found. Otherwise it throws naming the first missing id. The views are held in final fields
 * set once by the private constructor, so a binding always points at the views present at bind
 * time.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLTextView;

public final class LiveRoomNewUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView invite;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final ImageView level;

  @NonNull
  public final ImageView newUserFlag;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView userName;

  private LiveRoomNewUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView invite, @NonNull LImageView avatar, @NonNull ImageView level,
      @NonNull ImageView newUserFlag, @NonNull ImageView sex, @NonNull TextView userName) {
    this.rootView = rootView;
    this.invite = invite;
    this.avatar = avatar;
    this.level = level;
    this.newUserFlag = newUserFlag;
    this.sex = sex;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomNewUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomNewUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching is done separately so bind
    // gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.live_room_new_user_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomNewUserItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Six lookups run in a fixed order: invite, iv_avatar, iv_level, iv_new_user_flag, iv_sex,
    // user_name. Example: with invite found and iv_avatar absent, id holds R.id.iv_avatar at the
    // break, so the message names iv_avatar even if later views are also missing.
    missingId: {
      id = R.id.invite;
      BLTextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      // The field names drop the iv_ prefix of their ids (avatar, level, newUserFlag, sex).
      // Renaming an id in the layout changes the lookup here, not the field names callers use.
      id = R.id.iv_avatar;
      LImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.iv_new_user_flag;
      ImageView newUserFlag = ViewBindings.findChildViewById(rootView, id);
      if (newUserFlag == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups have succeeded.
      return new LiveRoomNewUserItemBinding((ConstraintLayout) rootView, invite, avatar, level,
          newUserFlag, sex, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
