/*
 * Holds the views of the live_sdk_room_reward_item layout, whose root is a BLLinearLayout. inflate
 * creates the tree and calls bind, which requires ivBag, llTitle and tvContent to be present.
 * Missing any of them throws, naming the ID.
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

import com.noober.background.view.BLLinearLayout;
import com.melterio.livesdk.R;

public final class LiveSdkRoomRewardItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView bagImage;

  /**
   * Built from the view with ID llTitle. Its inner views are resolved by the nested binding's
   * bind.
   */
  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView contentText;

  private LiveSdkRoomRewardItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView bagImage, @NonNull LiveSdkAnchorCommonTitleLayoutBinding titleLayout,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.bagImage = bagImage;
    this.titleLayout = titleLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. The root is attached with addView when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static LiveSdkRoomRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_room_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivBag, then llTitle, then tvContent. id always holds the ID being checked, so the throw
   * after the labeled block names whichever lookup failed first.
   */
  @NonNull
  public static LiveSdkRoomRewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBag;
      ImageView bagImage = ViewBindings.findChildViewById(rootView, id);
      if (bagImage == null) {
        break missingId;
      }

      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LiveSdkAnchorCommonTitleLayoutBinding titleLayout = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast requires the root to be a BLLinearLayout rather than the ConstraintLayout used by
      // sibling layouts.
      return new LiveSdkRoomRewardItemBinding((BLLinearLayout) rootView, bagImage, titleLayout,
          contentText);
    }
    // Maps the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
