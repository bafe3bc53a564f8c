/*
 * Binds the views of the live_room_over_user_layout layout into one holder, so callers reach each
 * child through a typed field instead of repeated lookups. Both inflate methods end in bind, which
 * can also be called on a view that is already inflated. bind looks up all sixteen children by id
 * and builds the holder through the private constructor only when every one is found. A missing
 * child stops binding with a NullPointerException that names its id, so this class and the layout
 * file must keep the same ids and view types.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomOverUserLayoutBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout of the layout, reached only through getRoot; every public field
   * below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final RCImageView avatar;

  /**
   * Bound to the id close, not close_button, so searching the layout for this field's name will
   * not find it.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView describe;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView fansCountTitle;

  @NonNull
  public final TextView follow;

  @NonNull
  public final View horizontalDivider1;

  @NonNull
  public final View horizontalDivider2;

  @NonNull
  public final TextView liveDuration;

  @NonNull
  public final TextView name;

  /**
   * A ConstraintLayout Group does not hold its views as children; visibility or elevation set on
   * it is applied to each view it references.
   */
  @NonNull
  public final Group recommendGroup;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView watchCount;

  @NonNull
  public final TextView watchCountTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null on a
   * built instance.
   */
  private LiveRoomOverUserLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull TextView actionTitle, @NonNull RCImageView avatar, @NonNull ImageView closeButton,
      @NonNull TextView describe, @NonNull View divider, @NonNull TextView fansCount,
      @NonNull TextView fansCountTitle, @NonNull TextView follow, @NonNull View horizontalDivider1,
      @NonNull View horizontalDivider2, @NonNull TextView liveDuration, @NonNull TextView name,
      @NonNull Group recommendGroup, @NonNull RecyclerView recommendList,
      @NonNull TextView watchCount, @NonNull TextView watchCountTitle) {
    this.root = root;
    this.actionTitle = actionTitle;
    this.avatar = avatar;
    this.closeButton = closeButton;
    this.describe = describe;
    this.divider = divider;
    this.fansCount = fansCount;
    this.fansCountTitle = fansCountTitle;
    this.follow = follow;
    this.horizontalDivider1 = horizontalDivider1;
    this.horizontalDivider2 = horizontalDivider2;
    this.liveDuration = liveDuration;
    this.name = name;
    this.recommendGroup = recommendGroup;
    this.recommendList = recommendList;
    this.watchCount = watchCount;
    this.watchCountTitle = watchCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomOverUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOverUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent; a
    // non-null parent still supplies layout params, so the root's layout_ attributes take effect.
    View root = inflater.inflate(R.layout.live_room_over_user_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomOverUserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Each successful lookup falls through to the next; the return at the end of the block is
    // reached only when every view was found.
    missingId: {
      id = R.id.action_title;
      // The checks run in this fixed order, so when several ids are missing only the first one in
      // the sequence is reported; if action_title and name are both absent, the message names
      // action_title.
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.fans_count_title;
      TextView fansCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTitle == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.horizontal_divider1;
      View horizontalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider1 == null) {
        break missingId;
      }

      id = R.id.horizontal_divider2;
      View horizontalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider2 == null) {
        break missingId;
      }

      id = R.id.live_duration;
      TextView liveDuration = ViewBindings.findChildViewById(rootView, id);
      if (liveDuration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recommend_group;
      Group recommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.watch_count;
      TextView watchCount = ViewBindings.findChildViewById(rootView, id);
      if (watchCount == null) {
        break missingId;
      }

      id = R.id.watch_count_title;
      TextView watchCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchCountTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, even after every child was found.
      return new LiveRoomOverUserLayoutBinding((ConstraintLayout) rootView, actionTitle, avatar,
          closeButton, describe, divider, fansCount, fansCountTitle, follow, horizontalDivider1,
          horizontalDivider2, liveDuration, name, recommendGroup, recommendList, watchCount,
          watchCountTitle);
    }
    // Reached only through a break; turns the numeric id left by the failed lookup into its
    // resource name, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
