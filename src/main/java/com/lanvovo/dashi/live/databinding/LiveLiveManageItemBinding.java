/*
 * Gives typed access to the image and text views of one live_live_manage_item entry, rooted at a
 * ConstraintLayout. inflate creates the entry, optionally attaches it, and hands the root to bind.
 * bind resolves each child by id and stops at the first one that is absent. It then throws a
 * NullPointerException naming that id. When every child is found, bind passes them all to the
 * private constructor, which stores them in the public final fields.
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

public final class LiveLiveManageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView avatarImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView handlerText;

  @NonNull
  public final TextView handleTimeText;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final BLTextView removeText;

  /**
   * Parameter order here differs from both the field order and the lookup order in bind. Three
   * parameters are TextViews and two are ImageViews, so swapping same-typed arguments in the call
   * below would still compile but wire the wrong views.
   */
  private LiveLiveManageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView avatarImage, @NonNull ImageView levelImage, @NonNull TextView nameText,
      @NonNull TextView handlerText, @NonNull TextView handleTimeText,
      @NonNull ImageView sexImage, @NonNull BLTextView removeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.levelImage = levelImage;
    this.nameText = nameText;
    this.handlerText = handlerText;
    this.handleTimeText = handleTimeText;
    this.sexImage = sexImage;
    this.removeText = removeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLiveManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLiveManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below does the attaching, and it requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_live_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLiveManageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids (iv_avatar, iv_level, iv_sex,
      // tv_handle_time, tv_handler, tv_name, tv_remove), not the field order. That order decides
      // which id is reported when several are missing.
      id = R.id.iv_avatar;
      LImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView sexImage = ViewBindings.findChildViewById(rootView, id);
      if (sexImage == null) {
        break missingId;
      }

      id = R.id.tv_handle_time;
      TextView handleTimeText = ViewBindings.findChildViewById(rootView, id);
      if (handleTimeText == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView handlerText = ViewBindings.findChildViewById(rootView, id);
      if (handlerText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      BLTextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root has another
      // type; this is checked only after all seven children are found.
      return new LiveLiveManageItemBinding((ConstraintLayout) rootView, avatarImage, levelImage,
          nameText, handlerText, handleTimeText, sexImage, removeText);
    }
    // Builds a message such as "...:id/tv_remove" from the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
