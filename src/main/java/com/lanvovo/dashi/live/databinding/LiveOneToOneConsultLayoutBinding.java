/*
 * Gives typed access to two avatars, an avatar wear image, a consult image and two name texts in
 * live_one_to_one_consult_layout, rooted at a ConstraintLayout. inflate inflates the layout,
 * optionally adds it to a parent and calls bind. bind resolves the children by id in a fixed order
 * and stops at the first one missing. It then throws with that id's resource name; otherwise it
 * returns a binding holding all six.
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

public final class LiveOneToOneConsultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView consultImage;

  @NonNull
  public final LImageView hostAvatar;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final LImageView userAvatar;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ImageView teacherAvatarWear;

  /**
   * Parameter order differs from the field order. hostAvatar and userAvatar are both LImageView,
   * consultImage and teacherAvatarWear are both ImageView, and the two names are both TextView, so
   * swapping a same-typed pair in the call below would compile but bind the wrong views.
   */
  private LiveOneToOneConsultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView hostAvatar, @NonNull ImageView consultImage,
      @NonNull ImageView teacherAvatarWear, @NonNull LImageView userAvatar,
      @NonNull TextView teacherNameText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.hostAvatar = hostAvatar;
    this.consultImage = consultImage;
    this.teacherAvatarWear = teacherAvatarWear;
    this.userAvatar = userAvatar;
    this.teacherNameText = teacherNameText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOneToOneConsultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveOneToOneConsultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_one_to_one_consult_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveOneToOneConsultLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked alphabetically: iv_host_avatar, iv_in_one_to_one_consult,
      // iv_teacher_avatar_wear, iv_user_avatar, tv_teacher_name, tv_user_name. The first null
      // stops the search.
      id = R.id.iv_host_avatar;
      LImageView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      // consultImage comes from iv_in_one_to_one_consult; the field name does not match the id.
      id = R.id.iv_in_one_to_one_consult;
      ImageView consultImage = ViewBindings.findChildViewById(rootView, id);
      if (consultImage == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar_wear;
      ImageView teacherAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarWear == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      LImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView teacherNameText = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new LiveOneToOneConsultLayoutBinding((ConstraintLayout) rootView, hostAvatar,
          consultImage, teacherAvatarWear, userAvatar, teacherNameText, userNameText);
    }
    // For example, a layout lacking tv_user_name produces a message ending in "id/tv_user_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
