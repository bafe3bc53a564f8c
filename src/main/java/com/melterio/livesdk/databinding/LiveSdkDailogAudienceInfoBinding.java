/*
 * Gives typed, non-null access to the views of one layout resource: a ConstraintLayout root and 17
 * child views, among them text views, image views, a divider and a nested layout. Both inflate
 * overloads end in bind, which is also the entry point for a view tree that was inflated
 * elsewhere. bind looks up every child by id before it builds the object, so an instance exists
 * only when all 17 were found; otherwise it throws. An instance holds no state beyond these final
 * references, which are fixed at construction.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkDailogAudienceInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout anchorMenuLay;

  @NonNull
  public final BLTextView chatTv;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final View divider1;

  @NonNull
  public final BLTextView downWheatTv;

  @NonNull
  public final BLTextView homeTv;

  @NonNull
  public final BLTextView inviteTv;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarWear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final BLTextView menuTv;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so instances come only from bind, and only after each argument has been checked for
   * null there.
   */
  private LiveSdkDailogAudienceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout anchorMenuLay, @NonNull BLTextView chatTv,
      @NonNull BLConstraintLayout clContent, @NonNull View divider1,
      @NonNull BLTextView downWheatTv, @NonNull BLTextView homeTv, @NonNull BLTextView inviteTv,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarWear, @NonNull ImageView ivClose,
      @NonNull ImageView ivLevel, @NonNull ImageView ivSex, @NonNull BLTextView menuTv,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount, @NonNull TextView tvName,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.anchorMenuLay = anchorMenuLay;
    this.chatTv = chatTv;
    this.clContent = clContent;
    this.divider1 = divider1;
    this.downWheatTv = downWheatTv;
    this.homeTv = homeTv;
    this.inviteTv = inviteTv;
    this.ivAvatar = ivAvatar;
    this.ivAvatarWear = ivAvatarWear;
    this.ivClose = ivClose;
    this.ivLevel = ivLevel;
    this.ivSex = ivSex;
    this.menuTv = menuTv;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvName = tvName;
    this.tvReport = tvReport;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use layout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkDailogAudienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached anywhere; use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkDailogAudienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // passed only so the root's layout parameters are built for it, and adding is done by hand
    // below so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.live_sdk_dailog_audience_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkDailogAudienceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    // A labelled block: each break jumps past the return straight to the throw below, with id
    // still holding the id that was just tried.
    missingId: {
      id = R.id.anchorMenuLay;
      // findChildViewById searches below rootView, not rootView itself, so every id here must
      // belong to a descendant of the root.
      LinearLayout anchorMenuLay = ViewBindings.findChildViewById(rootView, id);
      if (anchorMenuLay == null) {
        break missingId;
      }

      // Lookup order decides the message. If both chatTv and tvName were absent, the check here
      // fails first and the exception names only chatTv.
      id = R.id.chatTv;
      BLTextView chatTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTv == null) {
        break missingId;
      }

      id = R.id.clContent;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.downWheatTv;
      BLTextView downWheatTv = ViewBindings.findChildViewById(rootView, id);
      if (downWheatTv == null) {
        break missingId;
      }

      id = R.id.homeTv;
      BLTextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.inviteTv;
      BLTextView inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarWear;
      ImageView ivAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarWear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.menuTv;
      BLTextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's ConstraintLayout root; a root of any other
      // type throws ClassCastException here, even after every lookup has succeeded.
      return new LiveSdkDailogAudienceInfoBinding((ConstraintLayout) rootView, anchorMenuLay,
          chatTv, clContent, divider1, downWheatTv, homeTv, inviteTv, ivAvatar, ivAvatarWear,
          ivClose, ivLevel, ivSex, menuTv, tvFansCount, tvFollowCount, tvName, tvReport);
    }
    // getResourceName gives the full package, type and entry name for the failing id, so the
    // message points at one exact view declaration rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means the view tree does not match the layout; callers that inflate the
    // matching layout never get here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
