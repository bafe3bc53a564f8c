/*
 * Binds the live_sdk_image_item layout, whose BLLinearLayout root holds an ivImage image and a
 * title block with id llTitle. bind finds both by id and wraps the title block in its own
 * LiveSdkAnchorCommonTitleLayoutBinding, so callers reach the title's views through titleLayout
 * rather than through this class.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.melterio.livesdk.R;

public final class LiveSdkImageItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding titleLayout;

  private LiveSdkImageItemBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LiveSdkAnchorCommonTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached separately so the returned
    // binding always wraps the item root.
    View root = inflater.inflate(R.layout.live_sdk_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The title block is looked up as a plain View by llTitle and then handed to the nested
      // binding's bind, which gets its own children from it.
      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LiveSdkAnchorCommonTitleLayoutBinding titleLayout = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      // Needs the root to be a BLLinearLayout; a view of another type fails the cast.
      return new LiveSdkImageItemBinding((BLLinearLayout) rootView, ivImage, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
