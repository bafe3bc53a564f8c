/*
 * Binds the live_sdk_follow_item layout, whose ConstraintLayout root holds three text views and
 * two included sub-layouts. bind finds each child by id in order; for the two includes it wraps
 * the found view in that sub-layout's own binding through its bind method. If any lookup fails it
 * throws with the missing id's resource name. Otherwise the finished object exposes the nested
 * bindings and views as public final fields.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkFollowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but the binding of the included avatar layout, so its children are reached through
   * this object.
   */
  @NonNull
  public final LiveSdkCommonAvatarLayoutBinding clAvatar;

  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding llTitle;

  @NonNull
  public final BLTextView tvFollow;

  @NonNull
  public final TextView tvFollowDesc;

  @NonNull
  public final TextView tvFollowTitle;

  /**
   * Private: the nested bindings passed in are the ones bind built from the included views.
   */
  private LiveSdkFollowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveSdkCommonAvatarLayoutBinding clAvatar,
      @NonNull LiveSdkAnchorCommonTitleLayoutBinding llTitle, @NonNull BLTextView tvFollow,
      @NonNull TextView tvFollowDesc, @NonNull TextView tvFollowTitle) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.llTitle = llTitle;
    this.tvFollow = tvFollow;
    this.tvFollowDesc = tvFollowDesc;
    this.tvFollowTitle = tvFollowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkFollowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkFollowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params for that parent without
    // being added to it; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_sdk_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkFollowItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clAvatar;
      // Found as a plain View, because the include is bound through its own binding class below
      // rather than cast.
      View clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }
      // The nested bind runs before tvFollow and the rest are checked, so the included layout's
      // own lookups come first.
      LiveSdkCommonAvatarLayoutBinding clAvatarBinding = LiveSdkCommonAvatarLayoutBinding.bind(clAvatar);

      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Same pattern as the avatar include: the found view becomes the root of the title
      // sub-layout's binding.
      LiveSdkAnchorCommonTitleLayoutBinding llTitleBinding = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      id = R.id.tvFollow;
      BLTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowDesc;
      TextView tvFollowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDesc == null) {
        break missingId;
      }

      id = R.id.tvFollowTitle;
      TextView tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; the five children are already known to be
      // present.
      return new LiveSdkFollowItemBinding((ConstraintLayout) rootView, clAvatarBinding,
          llTitleBinding, tvFollow, tvFollowDesc, tvFollowTitle);
    }
    // For example, if only tvFollowDesc is missing, id is R.id.tvFollowDesc and the message ends
    // in package:id/tvFollowDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
