/*
 * Binds the live_sdk_fragment_reward_ranking_list layout: a LinearLayout root with a RecyclerView,
 * and a bottom LinearLayout holding a BLTextView and a tip text. inflate builds the tree and
 * passes it to bind, which looks up four ids in order and constructs the object only when all are
 * present. A missing id ends in a NullPointerException that names it.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkFragmentRewardRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout distinct from the root, which getRoot returns instead.
   */
  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final RecyclerView rvConsultRecord;

  @NonNull
  public final BLTextView tvReward;

  @NonNull
  public final TextView tvRewardTip;

  /**
   * Reached only from bind, so every argument is a view already found under the root.
   */
  private LiveSdkFragmentRewardRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull RecyclerView rvConsultRecord,
      @NonNull BLTextView tvReward, @NonNull TextView tvRewardTip) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.rvConsultRecord = rvConsultRecord;
    this.tvReward = tvReward;
    this.tvRewardTip = tvRewardTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkFragmentRewardRankingListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkFragmentRewardRankingListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; attachment happens below only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.live_sdk_fragment_reward_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkFragmentRewardRankingListBinding bind(
      @NonNull View rootView) {
    int id;
    // A break from any null check lands after this block with id set to the failing lookup.
    missingId: {
      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.rvConsultRecord;
      RecyclerView rvConsultRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultRecord == null) {
        break missingId;
      }

      id = R.id.tvReward;
      BLTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvRewardTip;
      TextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LiveSdkFragmentRewardRankingListBinding((LinearLayout) rootView, bottomLay,
          rvConsultRecord, tvReward, tvRewardTip);
    }
    // If tvReward is missing, id is R.id.tvReward and the message ends with package:id/tvReward;
    // tvRewardTip is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
