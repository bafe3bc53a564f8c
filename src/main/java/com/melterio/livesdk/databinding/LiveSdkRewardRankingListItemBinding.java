/*
 * Binds the reward ranking list item layout to typed references for its nine required child views:
 * five image views, one RelativeLayout and three text views. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass an already inflated
 * root straight to bind. bind looks up each child in a fixed order and throws, naming the first ID
 * it cannot find. The binding keeps every view in final fields for its whole lifetime.
 */
package com.melterio.livesdk.databinding;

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

import com.melterio.livesdk.R;

public final class LiveSdkRewardRankingListItemBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts the supplied view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarWear;

  @NonNull
  public final ImageView level;

  @NonNull
  public final ImageView ranking;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final RelativeLayout rankingLayout;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rankingText;

  private LiveSdkRewardRankingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarWear, @NonNull ImageView level,
      @NonNull ImageView ranking, @NonNull ImageView sex, @NonNull RelativeLayout rankingLayout,
      @NonNull TextView integral, @NonNull TextView name, @NonNull TextView rankingText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarWear = avatarWear;
    this.level = level;
    this.ranking = ranking;
    this.sex = sex;
    this.rankingLayout = rankingLayout;
    this.integral = integral;
    this.name = name;
    this.rankingText = rankingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRewardRankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRewardRankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent while
    // the parent still supplies layout params. A true attachToParent needs a non-null parent,
    // because the addView call below uses it.
    View root = inflater.inflate(R.layout.live_sdk_reward_ranking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRewardRankingListItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup assigns id first and breaks out on null, so reaching the return means all nine
    // views were found.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the ID.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarWear;
      ImageView avatarWear = ViewBindings.findChildViewById(rootView, id);
      if (avatarWear == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.ivRanking;
      ImageView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.rlRanking;
      RelativeLayout rankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvRankingText;
      TextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new LiveSdkRewardRankingListItemBinding((ConstraintLayout) rootView, avatar,
          avatarWear, level, ranking, sex, rankingLayout, integral, name, rankingText);
    }
    // Example: if ivAvatar and ivAvatarWear resolve but ivLevel does not, id is R.id.ivLevel here
    // and the message carries its full resource name. Only the first missing view in lookup order
    // is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
