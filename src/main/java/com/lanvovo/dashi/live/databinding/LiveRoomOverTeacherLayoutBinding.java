/*
 * Gives typed access to the views of a layout rooted in a ConstraintLayout. inflate loads the
 * layout and passes the root to bind. bind looks up 13 child ids in order inside a labelled block
 * and throws, naming the first id that is not found. Only a complete set of views produces a
 * binding, and the root is kept privately and returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomOverTeacherLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. Unlike the child fields, it is not
   * found by id but is the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final TextView backToHome;

  @NonNull
  public final ImageView close;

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
  public final TextView liveDuration;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shareLive;

  @NonNull
  public final TextView watchCount;

  @NonNull
  public final TextView watchCountTitle;

  /**
   * The constructor is private so instances come only from bind, after every lookup has succeeded.
   */
  private LiveRoomOverTeacherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull TextView backToHome, @NonNull ImageView close,
      @NonNull TextView describe, @NonNull View divider, @NonNull TextView fansCount,
      @NonNull TextView fansCountTitle, @NonNull TextView follow, @NonNull TextView liveDuration,
      @NonNull TextView name, @NonNull TextView shareLive, @NonNull TextView watchCount,
      @NonNull TextView watchCountTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backToHome = backToHome;
    this.close = close;
    this.describe = describe;
    this.divider = divider;
    this.fansCount = fansCount;
    this.fansCountTitle = fansCountTitle;
    this.follow = follow;
    this.liveDuration = liveDuration;
    this.name = name;
    this.shareLive = shareLive;
    this.watchCount = watchCount;
    this.watchCountTitle = watchCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static LiveRoomOverTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOverTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching separately keeps bind working on
    // the root view, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.live_room_over_teacher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the final cast throws ClassCastException. A child
   * whose id matches but whose type differs, such as avatar not being an RCImageView, also throws
   * ClassCastException when assigned.
   */
  @NonNull
  public static LiveRoomOverTeacherLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still set to the lookup that failed, which skips
    // construction and goes to the error path.
    missingId: {
      // Example: if avatar, back_to_home and close resolve but describe does not, id stays
      // R.id.describe and the exception names describe, whatever follows it.
      id = R.id.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back_to_home;
      TextView backToHome = ViewBindings.findChildViewById(rootView, id);
      if (backToHome == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.share_live;
      TextView shareLive = ViewBindings.findChildViewById(rootView, id);
      if (shareLive == null) {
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

      // This line is reached only when all 13 lookups returned views, so every field is non-null.
      return new LiveRoomOverTeacherLayoutBinding((ConstraintLayout) rootView, avatar, backToHome,
          close, describe, divider, fansCount, fansCountTitle, follow, liveDuration, name,
          shareLive, watchCount, watchCountTitle);
    }
    // The numeric id is turned into its full resource name so the message shows which view in this
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
