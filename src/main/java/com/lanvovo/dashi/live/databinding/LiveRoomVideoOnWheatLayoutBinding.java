/*
 * Binds the views of the live_room_video_on_wheat_layout resource to typed final fields, so
 * callers can reach them without repeated lookups. Both inflate methods inflate the resource and
 * end in bind, and bind can also take a root that was inflated elsewhere. bind resolves five
 * required child views in a fixed order and stops at the first one that is absent, reporting it by
 * resource name. The fields never change after construction.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class LiveRoomVideoOnWheatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clOnWheat;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final BLTextView tvCallStatus;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvName;

  private LiveRoomVideoOnWheatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clOnWheat, @NonNull LImageView ivAvatar,
      @NonNull BLTextView tvCallStatus, @NonNull TextView tvCallTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clOnWheat = clOnWheat;
    this.ivAvatar = ivAvatar;
    this.tvCallStatus = tvCallStatus;
    this.tvCallTime = tvCallTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomVideoOnWheatLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomVideoOnWheatLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent lets the inflater build layout parameters for the root without attaching it,
    // so attaching stays an explicit step below; when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.live_room_video_on_wheat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomVideoOnWheatLayoutBinding bind(
      @NonNull View rootView) {
    // id always holds the identifier looked up most recently, so after a failed lookup it names
    // the missing view; for example, if tv_call_time is absent, cl_on_wheat, iv_avatar and
    // tv_call_status are found, id is left at R.id.tv_call_time, and tv_name is never searched.
    int id;
    BLConstraintLayout clOnWheat;
    id = R.id.cl_on_wheat;
    clOnWheat = ViewBindings.findChildViewById(rootView, id);
    if (clOnWheat != null) {
      LImageView ivAvatar;
      id = R.id.iv_avatar;
      ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar != null) {
        BLTextView tvCallStatus;
        id = R.id.tv_call_status;
        tvCallStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvCallStatus != null) {
          TextView tvCallTime;
          id = R.id.tv_call_time;
          tvCallTime = ViewBindings.findChildViewById(rootView, id);
          if (tvCallTime != null) {
            TextView tvName;
            id = R.id.tv_name;
            tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
              // The cast requires the root passed in to be a ConstraintLayout itself, not merely
              // to contain one.
              return new LiveRoomVideoOnWheatLayoutBinding((ConstraintLayout) rootView, clOnWheat, ivAvatar, tvCallStatus, tvCallTime, tvName);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
