/*
 * Binds the anchor info layout to one object holding typed references to ten child views and the
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind looks up
 * each child by id in a fixed order and wraps them all in an immutable holder. Some fields use the
 * BL view types, so callers get those types directly without casting. A missing child makes bind
 * throw, and that child's resource name is in the message.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

/**
 * Instances exist only after every lookup has succeeded, so none of the ten public fields is ever
 * null.
 */
public final class LiveSdkRoomUserAnchorInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout anchorLy;

  @NonNull
  public final BLConstraintLayout areaViewLayout;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final BLTextView followTv;

  @NonNull
  public final ImageView micIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final BLTextView tvNotice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPopularity;

  private LiveSdkRoomUserAnchorInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout anchorLy, @NonNull BLConstraintLayout areaViewLayout,
      @NonNull ImageView avatarIv, @NonNull BLTextView followTv, @NonNull ImageView micIv,
      @NonNull TextView nameTv, @NonNull TextView titleTv, @NonNull BLTextView tvNotice,
      @NonNull TextView tvNum, @NonNull TextView tvPopularity) {
    this.rootView = rootView;
    this.anchorLy = anchorLy;
    this.areaViewLayout = areaViewLayout;
    this.avatarIv = avatarIv;
    this.followTv = followTv;
    this.micIv = micIv;
    this.nameTv = nameTv;
    this.titleTv = titleTv;
    this.tvNotice = tvNotice;
    this.tvNum = tvNum;
    this.tvPopularity = tvPopularity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomUserAnchorInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without a parent. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomUserAnchorInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while the
    // parent is still used to build layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.live_sdk_room_user_anchor_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomUserAnchorInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing; id then names it.
    int id;
    missingId: {
      // The lookups run in declaration order. When several views are missing, only the first one
      // in this sequence is reported. For example, if both anchorLy and tvNum are absent, the
      // message names anchorLy.
      id = R.id.anchorLy;
      BLLinearLayout anchorLy = ViewBindings.findChildViewById(rootView, id);
      if (anchorLy == null) {
        break missingId;
      }

      // The resource id is area_view_layout, but the field is areaViewLayout. Searching by one
      // name will not find the other.
      id = R.id.area_view_layout;
      BLConstraintLayout areaViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaViewLayout == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.followTv;
      // findChildViewById returns whatever type the variable asks for. If a view with this id
      // exists but is not a BLTextView, this assignment throws ClassCastException instead of
      // taking the missing-view path.
      BLTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.micIv;
      ImageView micIv = ViewBindings.findChildViewById(rootView, id);
      if (micIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      BLTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPopularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all ten lookups. A root of another
      // type fails with ClassCastException at this point.
      return new LiveSdkRoomUserAnchorInfoViewBinding((ConstraintLayout) rootView, anchorLy,
          areaViewLayout, avatarIv, followTv, micIv, nameTv, titleTv, tvNotice, tvNum,
          tvPopularity);
    }
    // id still holds the value from the failed lookup, so getResourceName gives the full
    // package:type/name form of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
