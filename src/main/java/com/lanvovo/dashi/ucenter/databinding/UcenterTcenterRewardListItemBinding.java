/*
 * Binds the ucenter_tcenter_reward_list_item layout: a ConstraintLayout root with a background
 * image, a button FrameLayout, a person-name text, a picture, a text and three avatar images. Both
 * inflate overloads go through bind, which resolves the eight children in a fixed order. It either
 * builds the holder or throws with the resource name of the first child it could not find. The
 * three avatars are separate fields numbered by their id suffix, not a list.
 */
package com.lanvovo.dashi.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.ucenter.R;

public final class UcenterTcenterRewardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView personName;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  private UcenterTcenterRewardListItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView background, @NonNull FrameLayout buttonLayout,
      @NonNull TextView personName, @NonNull ImageView picture, @NonNull TextView text,
      @NonNull ImageView avatar1, @NonNull ImageView avatar2, @NonNull ImageView avatar3) {
    this.root = root;
    this.background = background;
    this.buttonLayout = buttonLayout;
    this.personName = personName;
    this.picture = picture;
    this.text = text;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UcenterTcenterRewardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterTcenterRewardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The addView below attaches manually and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.ucenter_tcenter_reward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterTcenterRewardListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in the order bg, btn_layout, person, pic, txt1, then avatar1 to avatar3. If
      // several are missing, only the earliest in this order is reported.
      id = R.id.uc_tea_center_reward_list_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.uc_tea_center_reward_list_btn_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.uc_tea_center_reward_list_person;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.uc_tea_center_reward_list_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.uc_tea_center_reward_list_txt1;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Avatars are looked up last, so a layout missing only avatar3 passes every other check
      // before failing with uc_tea_center_reward_list_user_avatar3.
      id = R.id.uc_tea_center_reward_list_user_avatar1;
      ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.uc_tea_center_reward_list_user_avatar2;
      ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.uc_tea_center_reward_list_user_avatar3;
      ImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      // All eight children were found at this point, but a root that is not a ConstraintLayout
      // still fails this cast with ClassCastException.
      return new UcenterTcenterRewardListItemBinding((ConstraintLayout) rootView, background,
          buttonLayout, personName, picture, text, avatar1, avatar2, avatar3);
    }
    // For example, if btn_layout and avatar2 are both absent, id still holds
    // uc_tea_center_reward_list_btn_layout here, since the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
