/*
 * Holds typed references to the eleven child views of the home_live_recommend_item layout, under a
 * BLConstraintLayout root: images for the cover, avatar and live state or type, and text views for
 * titles, names and times. An instance comes from inflate, which creates the layout and binds its
 * root, or from bind on an existing view. bind looks up every child by id in a fixed order and
 * returns a binding only when all are found. If any is missing, it throws NullPointerException
 * naming that child's resource, so callers can rely on every public field being non-null.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class HomeLiveRecommendItemBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just the generic View methods for this element.
   */
  @NonNull
  public final View bgView;

  /**
   * ivAvatar and ivCover are assigned from the lookup as LImageView, so the layout must declare
   * them with that class or bind throws ClassCastException.
   */
  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final LImageView ivCover;

  @NonNull
  public final ImageView ivLiveState;

  @NonNull
  public final ImageView ivLiveType;

  @NonNull
  public final ImageView ivLiveTypeBg;

  @NonNull
  public final BLTextView liveTypeTv;

  @NonNull
  public final BLTextView tvForecastTime;

  @NonNull
  public final BLTextView tvJobTitle;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private, so the only source of instances is bind, after every argument has been found.
   */
  private HomeLiveRecommendItemBinding(@NonNull BLConstraintLayout rootView, @NonNull View bgView,
      @NonNull LImageView ivAvatar, @NonNull LImageView ivCover, @NonNull ImageView ivLiveState,
      @NonNull ImageView ivLiveType, @NonNull ImageView ivLiveTypeBg,
      @NonNull BLTextView liveTypeTv, @NonNull BLTextView tvForecastTime,
      @NonNull BLTextView tvJobTitle, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivLiveState = ivLiveState;
    this.ivLiveType = ivLiveType;
    this.ivLiveTypeBg = ivLiveTypeBg;
    this.liveTypeTv = liveTypeTv;
    this.tvForecastTime = tvForecastTime;
    this.tvJobTitle = tvJobTitle;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it. The addView below then
    // attaches by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_live_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, in field order. If iv_cover is absent, for example, the block
    // exits with id equal to R.id.iv_cover, and the exception names that resource even if later
    // views are missing too.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      LImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_live_state;
      ImageView ivLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.iv_live_type;
      ImageView ivLiveType = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveType == null) {
        break missingId;
      }

      id = R.id.ivLiveTypeBg;
      ImageView ivLiveTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTypeBg == null) {
        break missingId;
      }

      id = R.id.liveTypeTv;
      BLTextView liveTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeTv == null) {
        break missingId;
      }

      id = R.id.tvForecastTime;
      BLTextView tvForecastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastTime == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      BLTextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout, or this cast throws ClassCastException.
      return new HomeLiveRecommendItemBinding((BLConstraintLayout) rootView, bgView, ivAvatar,
          ivCover, ivLiveState, ivLiveType, ivLiveTypeBg, liveTypeTv, tvForecastTime, tvJobTitle,
          tvLiveTitle, tvTeacherName);
    }
    // getResourceName maps the numeric id to its readable resource name for the message. It throws
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
