/*
 * Gives typed access to the views of the ucenter_user_info_item layout, whose root is a
 * ConstraintLayout. inflate and inflateWithParent both build the view tree and hand it to bind.
 * bind looks up ten required children by id in a fixed order and builds the binding only when all
 * of them are present. The first absent view stops the search, and its resource name goes into a
 * NullPointerException. A layout edit that drops or renames an id therefore fails at bind time
 * rather than leaving a null field to be found later.
 */
package com.lanvovo.dashi.ucenter.databinding;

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

import com.lanvovo.dashi.ucenter.R;

public final class UcenterUserInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView avatarFrame;

  /**
   * This is held as a plain View, so callers that need a specific widget type must cast it.
   */
  @NonNull
  public final View top;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarBg;

  @NonNull
  public final TextView userEdit;

  @NonNull
  public final TextView userFans;

  @NonNull
  public final TextView userFollow;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View vLine;

  private UcenterUserInfoItemBinding(@NonNull ConstraintLayout root, @NonNull TextView follow,
      @NonNull ImageView avatarFrame, @NonNull View top, @NonNull ImageView userAvatar,
      @NonNull ImageView userAvatarBg, @NonNull TextView userEdit, @NonNull TextView userFans,
      @NonNull TextView userFollow, @NonNull TextView userName, @NonNull View vLine) {
    this.root = root;
    this.follow = follow;
    this.avatarFrame = avatarFrame;
    this.top = top;
    this.userAvatar = userAvatar;
    this.userAvatarBg = userAvatarBg;
    this.userEdit = userEdit;
    this.userFans = userFans;
    this.userFollow = userFollow;
    this.userName = userName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UcenterUserInfoItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params; attaching is
    // done by hand below, and a null parent with attachToParent true makes addView throw.
    View itemView = inflater.inflate(R.layout.ucenter_user_info_item, parent, false);
    if (attachToParent) {
      parent.addView(itemView);
    }
    return bind(itemView);
  }

  @NonNull
  public static UcenterUserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params until the
    // view is added somewhere.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static UcenterUserInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed;
    // reordering these checks changes which id is reported when several views are missing.
    missingId: {
      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.uc_user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.uc_user_avatar_bg;
      ImageView userAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarBg == null) {
        break missingId;
      }

      id = R.id.uc_user_edit;
      TextView userEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEdit == null) {
        break missingId;
      }

      id = R.id.uc_user_fans;
      TextView userFans = ViewBindings.findChildViewById(rootView, id);
      if (userFans == null) {
        break missingId;
      }

      id = R.id.uc_user_follow;
      TextView userFollow = ViewBindings.findChildViewById(rootView, id);
      if (userFollow == null) {
        break missingId;
      }

      id = R.id.uc_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new UcenterUserInfoItemBinding((ConstraintLayout) rootView, follow, avatarFrame, top,
          userAvatar, userAvatarBg, userEdit, userFans, userFollow, userName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
