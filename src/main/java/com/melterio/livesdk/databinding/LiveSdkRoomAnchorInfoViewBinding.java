/*
 * Binds the anchor info layout, a ConstraintLayout root with eight required children including a
 * LottieAnimationView, to typed fields. Both inflate overloads inflate the layout detached and
 * hand the root to bind. bind resolves each child by ID in a fixed order, then either builds the
 * binding or throws naming the first absent ID. The fields are final and set once, so the binding
 * holds that one view tree for its lifetime.
 */
package com.melterio.livesdk.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkRoomAnchorInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the lookup result straight to this type, so the view with ID area_view_layout
   * must be a BLConstraintLayout or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout areaViewLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LottieAnimationView lottieAnim;

  /**
   * peopleNum and notice are typed BLTextView rather than TextView, so the layout must declare
   * peopleNumTv and tvNotice with that class.
   */
  @NonNull
  public final BLTextView peopleNum;

  @NonNull
  public final ImageView teacherMic;

  @NonNull
  public final TextView name;

  @NonNull
  public final BLTextView notice;

  @NonNull
  public final TextView popularity;

  private LiveSdkRoomAnchorInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout areaViewLayout, @NonNull ImageView avatar,
      @NonNull LottieAnimationView lottieAnim, @NonNull BLTextView peopleNum,
      @NonNull ImageView teacherMic, @NonNull TextView name, @NonNull BLTextView notice,
      @NonNull TextView popularity) {
    this.rootView = rootView;
    this.areaViewLayout = areaViewLayout;
    this.avatar = avatar;
    this.lottieAnim = lottieAnim;
    this.peopleNum = peopleNum;
    this.teacherMic = teacherMic;
    this.name = name;
    this.notice = notice;
    this.popularity = popularity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomAnchorInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the root without a parent, so callers must add getRoot() to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomAnchorInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned binding rooted at the new
    // ConstraintLayout; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.live_sdk_room_anchor_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomAnchorInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is reassigned before each, so a break leaves the failing
    // ID behind for the message.
    missingId: {
      id = R.id.area_view_layout;
      BLConstraintLayout areaViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaViewLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.lavAnim;
      // The animation view is required like the others, so a layout without lavAnim cannot be
      // bound at all.
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.peopleNumTv;
      BLTextView peopleNum = ViewBindings.findChildViewById(rootView, id);
      if (peopleNum == null) {
        break missingId;
      }

      id = R.id.teacher_mic;
      ImageView teacherMic = ViewBindings.findChildViewById(rootView, id);
      if (teacherMic == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      BLTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.tvPopularity;
      TextView popularity = ViewBindings.findChildViewById(rootView, id);
      if (popularity == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // eight children resolved.
      return new LiveSdkRoomAnchorInfoViewBinding((ConstraintLayout) rootView, areaViewLayout,
          avatar, lottieAnim, peopleNum, teacherMic, name, notice, popularity);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // unchecked NullPointerException needs no throws clause on bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
