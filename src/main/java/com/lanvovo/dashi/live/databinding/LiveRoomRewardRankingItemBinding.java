/*
 * Gives typed access to the nine children of the live_room_reward_ranking_item layout under a
 * ConstraintLayout root. inflate creates the views and forwards the root to bind, which looks each
 * child up by id in a fixed order and builds the instance only when every lookup succeeds. The
 * object holds only final references, so code that keeps it can update the same views again and
 * again without more lookups.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomRewardRankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The typed lookup in bind assigns the result to RCImageView, so a view of another class under
   * the avatar id fails with ClassCastException rather than through the missing-id path.
   */
  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final TextView integral;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rankingIv;

  /**
   * rankingNum is a RelativeLayout container, held alongside rankingIv and rankingText, which are
   * each found by their own ids.
   */
  @NonNull
  public final RelativeLayout rankingNum;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final ImageView userAvatarWear;

  private LiveRoomRewardRankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull TextView integral, @NonNull ImageView level,
      @NonNull TextView name, @NonNull ImageView rankingIv, @NonNull RelativeLayout rankingNum,
      @NonNull TextView rankingText, @NonNull ImageView sex, @NonNull ImageView userAvatarWear) {
    // Only bind calls this, with every argument already checked for null.
    this.rootView = rootView;
    this.avatar = avatar;
    this.integral = integral;
    this.level = level;
    this.name = name;
    this.rankingIv = rankingIv;
    this.rankingNum = rankingNum;
    this.rankingText = rankingText;
    this.sex = sex;
    this.userAvatarWear = userAvatarWear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters here, while the false flag keeps the root
    // unattached unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.live_room_reward_ranking_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // avatar is checked first and user_avatar_wear last, so when both are absent the message names
    // avatar.
    missingId: {
      id = R.id.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ranking_iv;
      ImageView rankingIv = ViewBindings.findChildViewById(rootView, id);
      if (rankingIv == null) {
        break missingId;
      }

      id = R.id.ranking_num;
      RelativeLayout rankingNum = ViewBindings.findChildViewById(rootView, id);
      if (rankingNum == null) {
        break missingId;
      }

      id = R.id.ranking_text;
      TextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarWear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LiveRoomRewardRankingItemBinding((ConstraintLayout) rootView, avatar, integral,
          level, name, rankingIv, rankingNum, rankingText, sex, userAvatarWear);
    }
    // Builds the exception message from the resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
