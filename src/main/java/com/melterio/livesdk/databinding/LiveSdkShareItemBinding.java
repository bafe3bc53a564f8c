/*
 * Binds the live_sdk_share_item layout to typed fields. Its ConstraintLayout root holds an avatar
 * section, a content container, a title section and two text views. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each required child by id in a fixed order
 * and wraps the avatar and title children in their own nested bindings. If an id is not found, it
 * throws a NullPointerException naming the first one missing.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkShareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the child with id clAvatar.
   */
  @NonNull
  public final LiveSdkCommonAvatarLayoutBinding avatarLayout;

  @NonNull
  public final BLConstraintLayout contentLayout;

  /**
   * Nested binding built from the child with id llTitle.
   */
  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding titleLayout;

  @NonNull
  public final BLTextView shareView;

  @NonNull
  public final TextView shareTitleView;

  private LiveSdkShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveSdkCommonAvatarLayoutBinding avatarLayout,
      @NonNull BLConstraintLayout contentLayout,
      @NonNull LiveSdkAnchorCommonTitleLayoutBinding titleLayout, @NonNull BLTextView shareView,
      @NonNull TextView shareTitleView) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.shareView = shareView;
    this.shareTitleView = shareTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, and attaching happens in the next step. This
    // lets one path serve both attachToParent values; a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkShareItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // For example, if clAvatar is found but clContent is not, id stays R.id.clContent and the
    // error after the block names that resource.
    missingId: {
      id = R.id.clAvatar;
      View clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }
      // The avatar child is wrapped as soon as it is found, before the later ids are checked.
      LiveSdkCommonAvatarLayoutBinding avatarLayout = LiveSdkCommonAvatarLayoutBinding.bind(clAvatar);

      id = R.id.clContent;
      BLConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LiveSdkAnchorCommonTitleLayoutBinding titleLayout = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      id = R.id.tvShare;
      BLTextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView shareTitleView = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root view to be a
      // ConstraintLayout.
      return new LiveSdkShareItemBinding((ConstraintLayout) rootView, avatarLayout, contentLayout,
          titleLayout, shareView, shareTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
