/*
 * Gives typed access to the views of the live_room_reward_ranking_bar layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind resolves nine children by id in a fixed order and
 * constructs the object only once all of them are found, so no public field is null. A missing
 * child, or a root of another type, stops construction with an exception instead of yielding a
 * partly filled binding.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLTextView;

public final class LiveRoomRewardRankingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOnWheatList;

  @NonNull
  public final TextView goRewardList;

  /**
   * ivAvatar1 to ivAvatar3 are three separate LImageView children, each found by its own id in
   * bind.
   */
  @NonNull
  public final LImageView ivAvatar1;

  @NonNull
  public final LImageView ivAvatar2;

  @NonNull
  public final LImageView ivAvatar3;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final TextView notice;

  /**
   * This class sets no adapter or layout manager on the list; that is left to whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rewardRankingUserList;

  @NonNull
  public final BLTextView tvOnWheatCount;

  private LiveRoomRewardRankingBarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOnWheatList, @NonNull TextView goRewardList,
      @NonNull LImageView ivAvatar1, @NonNull LImageView ivAvatar2, @NonNull LImageView ivAvatar3,
      @NonNull LinearLayout llNotice, @NonNull TextView notice,
      @NonNull RecyclerView rewardRankingUserList, @NonNull BLTextView tvOnWheatCount) {
    // The order of these assignments has no effect; the order that matters is the lookup order in
    // bind.
    this.rootView = rootView;
    this.clOnWheatList = clOnWheatList;
    this.goRewardList = goRewardList;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.llNotice = llNotice;
    this.notice = notice;
    this.rewardRankingUserList = rewardRankingUserList;
    this.tvOnWheatCount = tvOnWheatCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; any attaching happens through
    // addView below, after inflation has finished.
    View root = inflater.inflate(R.layout.live_room_reward_ranking_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes when the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // If both go_reward_list and tv_on_wheat_count were absent, the first break happens at
    // go_reward_list, and that is the id reported.
    missingId: {
      id = R.id.cl_on_wheat_list;
      ConstraintLayout clOnWheatList = ViewBindings.findChildViewById(rootView, id);
      if (clOnWheatList == null) {
        break missingId;
      }

      id = R.id.go_reward_list;
      TextView goRewardList = ViewBindings.findChildViewById(rootView, id);
      if (goRewardList == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      LImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      LImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      LImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.reward_ranking_user_list;
      RecyclerView rewardRankingUserList = ViewBindings.findChildViewById(rootView, id);
      if (rewardRankingUserList == null) {
        break missingId;
      }

      id = R.id.tv_on_wheat_count;
      BLTextView tvOnWheatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnWheatCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a LinearLayout.
      return new LiveRoomRewardRankingBarBinding((LinearLayout) rootView, clOnWheatList,
          goRewardList, ivAvatar1, ivAvatar2, ivAvatar3, llNotice, notice, rewardRankingUserList,
          tvOnWheatCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // that catch by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
