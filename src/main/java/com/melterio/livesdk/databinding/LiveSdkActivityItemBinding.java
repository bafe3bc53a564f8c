/*
 * Binds the views of one list item: a cover image, title and description texts, and two nested
 * layouts that are each bound through their own binding class. inflate builds the view tree from
 * the item layout and hands it to bind. bind looks up every child by id and fails as a whole if
 * any is absent, so a returned binding has all fields set. The caller owns the root and may attach
 * it to a parent either itself or through attachToParent.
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

import com.noober.background.view.BLImageView;
import com.melterio.livesdk.R;

public final class LiveSdkActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveSdkCommonAvatarLayoutBinding avatarLayout;

  @NonNull
  public final BLImageView coverImage;

  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private LiveSdkActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveSdkCommonAvatarLayoutBinding avatarLayout, @NonNull BLImageView coverImage,
      @NonNull LiveSdkAnchorCommonTitleLayoutBinding titleLayout, @NonNull TextView descText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.coverImage = coverImage;
    this.titleLayout = titleLayout;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params.
    // attachToParent with a null parent would fail at addView, so that option requires a parent.
    View root = inflater.inflate(R.layout.live_sdk_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkActivityItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching. The first null breaks out of the block and skips
    // construction, so the error names the first missing view.
    missingId: {
      id = R.id.clAvatar;
      View clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }
      // The avatar child is not kept as a plain View. Its own binding class is built from it and
      // resolves its children from this view.
      LiveSdkCommonAvatarLayoutBinding binding_clAvatar = LiveSdkCommonAvatarLayoutBinding.bind(clAvatar);

      id = R.id.ivCover;
      BLImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LiveSdkAnchorCommonTitleLayoutBinding binding_llTitle = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiveSdkActivityItemBinding((ConstraintLayout) rootView, binding_clAvatar, ivCover,
          binding_llTitle, tvDesc, tvTitle);
    }
    // This line is reached only through a break, so id holds the first id that was not found.
    // getResourceName turns it into readable package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
