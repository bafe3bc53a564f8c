/*
 * Binds the online user item layout, a ConstraintLayout root with four ImageViews, a BLTextView
 * and a TextView, to typed fields. inflate produces the tree and passes it to bind, which looks up
 * the six children in field order. It either returns the populated binding or throws, naming the
 * first absent id.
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

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkOnlineUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivNewUserFlag;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final BLTextView tvInvite;

  @NonNull
  public final TextView tvName;

  private LiveSdkOnlineUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLevel, @NonNull ImageView ivNewUserFlag,
      @NonNull ImageView ivSex, @NonNull BLTextView tvInvite, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivNewUserFlag = ivNewUserFlag;
    this.ivSex = ivSex;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LiveSdkOnlineUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and its layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkOnlineUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater but false for attaching yields the item root with layout
    // params from parent, while leaving any attachment to the branch below.
    View root = inflater.inflate(R.layout.live_sdk_online_user_item, parent, false);
    if (attachToParent) {
      // Runs only on request; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkOnlineUserItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Searches the tree under rootView. A null result ends the block through break and sends
      // control to the error path.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivNewUserFlag;
      ImageView ivNewUserFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserFlag == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      // tvInvite must be a BLTextView; a different view class under this id throws
      // ClassCastException on the assignment.
      BLTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Constructed only after all six lookups return non-null, so the binding never carries a
      // missing view.
      return new LiveSdkOnlineUserItemBinding((ConstraintLayout) rootView, ivAvatar, ivLevel,
          ivNewUserFlag, ivSex, tvInvite, tvName);
    }
    // Reports the earliest failing id. With ivLevel and ivSex both absent, the message names
    // ivLevel, and the ivSex lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
