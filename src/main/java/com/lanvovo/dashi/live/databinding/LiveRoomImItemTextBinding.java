/*
 * Gives typed access to the views of an inflated item layout with a ConstraintLayout root: four
 * guidelines, a bubble container, two avatar images and a content text view. Both inflate
 * overloads create the tree from the layout resource and call bind with its root. bind resolves
 * the eight children in a fixed order and throws at the first one it cannot find. The object keeps
 * no state beyond these final references, which are non-null once bind returns.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.BaseBubbleFrameLayout;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

public final class LiveRoomImItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Guideline fields are exposed so callers can read or move the guide positions that the
   * other children are constrained to.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final BaseBubbleFrameLayout bubbleFrameLayout;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final SmartTextView userContent;

  /**
   * Reached only through bind once all eight lookups are non-null; the references are stored
   * without copying.
   */
  private LiveRoomImItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull BaseBubbleFrameLayout bubbleFrameLayout,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull LImageView userAvatar,
      @NonNull ImageView userAvatarWear, @NonNull SmartTextView userContent) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.bubbleFrameLayout = bubbleFrameLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root, not the parent; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.live_room_im_item_text, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      // Lookups run in this order, so when several views are absent, the error names the earliest
      // one: bottom_guideline before bubble_frame_layout, and so on.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bubble_frame_layout;
      BaseBubbleFrameLayout bubbleFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleFrameLayout == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // The generic lookup casts to LImageView; a different view type under this id throws
      // ClassCastException instead of the missing-view error.
      LImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_content;
      // Declared as SmartTextView, so the view under user_content in this layout must be of that
      // type, or the cast fails.
      SmartTextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LiveRoomImItemTextBinding((ConstraintLayout) rootView, bottomGuideline,
          bubbleFrameLayout, leftGuideline, rightGuideline, topGuideline, userAvatar,
          userAvatarWear, userContent);
    }
    // Only reached by a break; getResourceName gives the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
