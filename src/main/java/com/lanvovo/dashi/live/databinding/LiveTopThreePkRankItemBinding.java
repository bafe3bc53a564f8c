/*
 * Binds the live_top_three_pk_rank_item resource, holding its ConstraintLayout root together with
 * a required LImageView and a required BLTextView. The inflate overloads create the root and
 * delegate to bind, which resolves iv_avatar and then tv_rank and either returns a holder with
 * final fields or throws on the first missing view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLTextView;

public final class LiveTopThreePkRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final BLTextView tvRank;

  private LiveTopThreePkRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView ivAvatar, @NonNull BLTextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTopThreePkRankItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTopThreePkRankItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here; the root joins parent only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_top_three_pk_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTopThreePkRankItemBinding bind(
      @NonNull View rootView) {
    int id;
    LImageView ivAvatar;
    id = R.id.iv_avatar;
    ivAvatar = ViewBindings.findChildViewById(rootView, id);
    if (ivAvatar != null) {
      BLTextView tvRank;
      id = R.id.tv_rank;
      tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank != null) {
        // The cast requires the root itself to be a ConstraintLayout; otherwise it throws even
        // though both children were found.
        return new LiveTopThreePkRankItemBinding((ConstraintLayout) rootView, ivAvatar, tvRank);
      }
    }
    // getResourceName turns the failed id into its full resource name for the message, for example
    // the tv_rank entry when only the avatar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
