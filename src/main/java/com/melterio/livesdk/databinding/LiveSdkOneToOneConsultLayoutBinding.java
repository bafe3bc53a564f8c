/*
 * Binds the one-to-one consult layout, whose root is a BLConstraintLayout, and exposes six
 * required children: four ImageViews and two TextViews. Callers go through inflate or bind. bind
 * walks the ids in declaration order and either builds the instance or throws a
 * NullPointerException naming the first absent id, so a half-bound object is never returned.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.melterio.livesdk.R;

public final class LiveSdkOneToOneConsultLayoutBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnchorAvatarWear;

  @NonNull
  public final ImageView ivInOne2OneConsult;

  @NonNull
  public final ImageView ivOneAnchorAvatar;

  @NonNull
  public final ImageView ivOneAudienceAvatar;

  @NonNull
  public final TextView tvOneAnchorName;

  @NonNull
  public final TextView tvOneAudienceName;

  private LiveSdkOneToOneConsultLayoutBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivAnchorAvatarWear, @NonNull ImageView ivInOne2OneConsult,
      @NonNull ImageView ivOneAnchorAvatar, @NonNull ImageView ivOneAudienceAvatar,
      @NonNull TextView tvOneAnchorName, @NonNull TextView tvOneAudienceName) {
    this.rootView = rootView;
    this.ivAnchorAvatarWear = ivAnchorAvatarWear;
    this.ivInOne2OneConsult = ivInOne2OneConsult;
    this.ivOneAnchorAvatar = ivOneAnchorAvatar;
    this.ivOneAudienceAvatar = ivOneAudienceAvatar;
    this.tvOneAnchorName = tvOneAnchorName;
    this.tvOneAudienceName = tvOneAudienceName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    // Typed as BLConstraintLayout to match the cast in bind, so callers get the specific root type
    // without casting.
    return rootView;
  }

  @NonNull
  public static LiveSdkOneToOneConsultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkOneToOneConsultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToParent is not forwarded. If it were
    // forwarded as true, the inflater would return the parent and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.live_sdk_one_to_one_consult_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null one fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkOneToOneConsultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivAnchorAvatarWear;
      // A view with this id whose class is not ImageView throws ClassCastException on this
      // assignment rather than counting as missing.
      ImageView ivAnchorAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatarWear == null) {
        break missingId;
      }

      id = R.id.ivInOne2OneConsult;
      ImageView ivInOne2OneConsult = ViewBindings.findChildViewById(rootView, id);
      if (ivInOne2OneConsult == null) {
        break missingId;
      }

      id = R.id.ivOneAnchorAvatar;
      ImageView ivOneAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOneAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.ivOneAudienceAvatar;
      ImageView ivOneAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOneAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.tvOneAnchorName;
      TextView tvOneAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneAnchorName == null) {
        break missingId;
      }

      id = R.id.tvOneAudienceName;
      TextView tvOneAudienceName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneAudienceName == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point, so every field set by the constructor is
      // non-null.
      return new LiveSdkOneToOneConsultLayoutBinding((BLConstraintLayout) rootView,
          ivAnchorAvatarWear, ivInOne2OneConsult, ivOneAnchorAvatar, ivOneAudienceAvatar,
          tvOneAnchorName, tvOneAudienceName);
    }
    // With six checks, the one named is the earliest that failed. If ivOneAnchorAvatar and
    // tvOneAudienceName are both absent, only ivOneAnchorAvatar appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
