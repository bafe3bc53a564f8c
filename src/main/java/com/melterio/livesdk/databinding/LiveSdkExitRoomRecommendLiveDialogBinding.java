/*
 * Binds the live_sdk_exit_room_recommend_live_dialog layout, holding typed references to its nine
 * children: two BLTextView buttons, title, subtitle and hint texts, two BLView lines, a
 * RecyclerView and a ConstraintLayout Group. inflate creates the view tree and hands it to bind,
 * which checks the ids one by one in a fixed order and stops at the first absent one. The instance
 * is built only when all nine are found, so each public field is non-null once construction
 * succeeds.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.melterio.livesdk.R;

public final class LiveSdkExitRoomRecommendLiveDialogBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView exitTv;

  @NonNull
  public final Group groupRecommendLive;

  @NonNull
  public final TextView hint;

  @NonNull
  public final BLView lineLeft;

  @NonNull
  public final BLView lineRight;

  @NonNull
  public final RecyclerView rvRecommendLive;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final BLTextView zoomTv;

  private LiveSdkExitRoomRecommendLiveDialogBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView exitTv, @NonNull Group groupRecommendLive, @NonNull TextView hint,
      @NonNull BLView lineLeft, @NonNull BLView lineRight, @NonNull RecyclerView rvRecommendLive,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull BLTextView zoomTv) {
    this.rootView = rootView;
    this.exitTv = exitTv;
    this.groupRecommendLive = groupRecommendLive;
    this.hint = hint;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.rvRecommendLive = rvRecommendLive;
    this.subTitle = subTitle;
    this.title = title;
    this.zoomTv = zoomTv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkExitRoomRecommendLiveDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root gets no parent layout params here, so sizes declared on the layout root are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkExitRoomRecommendLiveDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; when the flag is true, the view is attached by
    // the addView below instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.live_sdk_exit_room_recommend_live_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkExitRoomRecommendLiveDialogBinding bind(
      @NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.exitTv;
      BLTextView exitTv = ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.groupRecommendLive;
      // The Group is looked up like any other child; findChildViewById only returns views found
      // under rootView, so a missing Group takes the same error path.
      Group groupRecommendLive = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommendLive == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The id names use underscores here while the field is lineLeft; line_right and sub_title
      // map to their fields the same way.
      id = R.id.line_left;
      BLView lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      BLView lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.rvRecommendLive;
      RecyclerView rvRecommendLive = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendLive == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zoomTv;
      BLTextView zoomTv = ViewBindings.findChildViewById(rootView, id);
      if (zoomTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a BLConstraintLayout.
      return new LiveSdkExitRoomRecommendLiveDialogBinding((BLConstraintLayout) rootView, exitTv,
          groupRecommendLive, hint, lineLeft, lineRight, rvRecommendLive, subTitle, title, zoomTv);
    }
    // Lookups run in field order, so if both hint and title are absent, only hint is reported, as
    // package:id/hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
