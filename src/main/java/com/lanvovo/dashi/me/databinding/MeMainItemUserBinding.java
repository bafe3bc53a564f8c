/*
 * Binds the me_main_item_user layout to typed view references. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds thirty-three child views by id and stores
 * them, with the root, in the final fields of one MeMainItemUserBinding. bind also works on a tree
 * inflated elsewhere, but the root must be a ConstraintLayout and every listed id must be found,
 * or it throws before any binding exists. Callers then read the public fields and getRoot instead
 * of looking views up themselves.
 */
package com.lanvovo.dashi.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.me.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

/**
 * Holds one reference per required view. Every field is final and set once in the constructor, so
 * a binding stays tied to the tree it was bound to. A freshly inflated tree needs a new binding.
 */
public final class MeMainItemUserBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and returned by getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under the id activityBgIv, not activity_bg, so search the layout for that id when
   * changing this view.
   */
  @NonNull
  public final ImageView activityBg;

  /**
   * Typed as plain View, like bgWallet, so the lookup succeeds whatever concrete view the layout
   * uses here. Only View methods are available without a cast.
   */
  @NonNull
  public final View bgMarket;

  @NonNull
  public final View bgWallet;

  @NonNull
  public final BLLinearLayout centerLayout;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final BLConstraintLayout clWalletAndMarket;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMarketScoreIcon;

  @NonNull
  public final ImageView ivOpenNow;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipLabel;

  @NonNull
  public final ImageView ivWalletIcon;

  /**
   * Holds the stub itself. ViewStub.inflate replaces the stub in the hierarchy, so the inflated
   * content must be reached through the view that inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub loginLayout;

  @NonNull
  public final RCImageView meUserAvatar;

  @NonNull
  public final TextView meUserCollect;

  @NonNull
  public final TextView meUserDynamic;

  @NonNull
  public final ImageView meUserEmpty;

  @NonNull
  public final TextView meUserFans;

  @NonNull
  public final TextView meUserFollow;

  @NonNull
  public final TextView meUserName;

  @NonNull
  public final ImageView meUserWear;

  @NonNull
  public final ProgressBar pgProgress;

  @NonNull
  public final TextView tvCurrentExp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEditPersonalInfo;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvMarketScore;

  @NonNull
  public final TextView tvMarketTitle;

  @NonNull
  public final TextView tvUpgradeScore;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletBalanceTitle;

  @NonNull
  public final ConstraintLayout userContainer;

  /**
   * Private, so bind is the only way to build a binding. It stores the arguments without checking
   * them and relies on bind having already rejected nulls.
   */
  private MeMainItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView activityBg,
      @NonNull View bgMarket, @NonNull View bgWallet, @NonNull BLLinearLayout centerLayout,
      @NonNull ConstraintLayout clVip, @NonNull BLConstraintLayout clWalletAndMarket,
      @NonNull FrameLayout flAvatarContainer, @NonNull ImageView ivLevel,
      @NonNull ImageView ivMarketScoreIcon, @NonNull ImageView ivOpenNow,
      @NonNull ImageView ivVipBg, @NonNull ImageView ivVipLabel, @NonNull ImageView ivWalletIcon,
      @NonNull ViewStub loginLayout, @NonNull RCImageView meUserAvatar,
      @NonNull TextView meUserCollect, @NonNull TextView meUserDynamic, @NonNull ImageView meUserEmpty,
      @NonNull TextView meUserFans, @NonNull TextView meUserFollow, @NonNull TextView meUserName,
      @NonNull ImageView meUserWear, @NonNull ProgressBar pgProgress,
      @NonNull TextView tvCurrentExp, @NonNull TextView tvDesc,
      @NonNull TextView tvEditPersonalInfo, @NonNull TextView tvExpireTime,
      @NonNull TextView tvMarketScore, @NonNull TextView tvMarketTitle,
      @NonNull TextView tvUpgradeScore, @NonNull TextView tvWalletBalance,
      @NonNull TextView tvWalletBalanceTitle, @NonNull ConstraintLayout userContainer) {
    this.root = rootView;
    this.activityBg = activityBg;
    this.bgMarket = bgMarket;
    this.bgWallet = bgWallet;
    this.centerLayout = centerLayout;
    this.clVip = clVip;
    this.clWalletAndMarket = clWalletAndMarket;
    this.flAvatarContainer = flAvatarContainer;
    this.ivLevel = ivLevel;
    this.ivMarketScoreIcon = ivMarketScoreIcon;
    this.ivOpenNow = ivOpenNow;
    this.ivVipBg = ivVipBg;
    this.ivVipLabel = ivVipLabel;
    this.ivWalletIcon = ivWalletIcon;
    this.loginLayout = loginLayout;
    this.meUserAvatar = meUserAvatar;
    this.meUserCollect = meUserCollect;
    this.meUserDynamic = meUserDynamic;
    this.meUserEmpty = meUserEmpty;
    this.meUserFans = meUserFans;
    this.meUserFollow = meUserFollow;
    this.meUserName = meUserName;
    this.meUserWear = meUserWear;
    this.pgProgress = pgProgress;
    this.tvCurrentExp = tvCurrentExp;
    this.tvDesc = tvDesc;
    this.tvEditPersonalInfo = tvEditPersonalInfo;
    this.tvExpireTime = tvExpireTime;
    this.tvMarketScore = tvMarketScore;
    this.tvMarketTitle = tvMarketTitle;
    this.tvUpgradeScore = tvUpgradeScore;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletBalanceTitle = tvWalletBalanceTitle;
    this.userContainer = userContainer;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to add to a window or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static MeMainItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeMainItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout params for the root, but
    // attachToRoot is false so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.me_main_item_user, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the child lookups run on the same tree either way.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is missing. The
   * view types in the layout must match the declared local types, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public static MeMainItemUserBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id behind, so a missing view can be named in the exception.
    int id;
    // A successful run returns from inside this block. Any break skips the return and falls
    // through to the throw below, with id still holding the failed lookup.
    missingId: {
      // Ids are tried in this order. When several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.activityBgIv;
      ImageView activityBg = ViewBindings.findChildViewById(rootView, id);
      if (activityBg == null) {
        break missingId;
      }

      // Worked case: if activityBgIv is found but bg_market is not, id stays R.id.bg_market at the
      // break, and the exception names bg_market.
      id = R.id.bg_market;
      View bgMarket = ViewBindings.findChildViewById(rootView, id);
      if (bgMarket == null) {
        break missingId;
      }

      id = R.id.bg_wallet;
      View bgWallet = ViewBindings.findChildViewById(rootView, id);
      if (bgWallet == null) {
        break missingId;
      }

      id = R.id.center_layout;
      BLLinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.cl_wallet_and_market;
      BLConstraintLayout clWalletAndMarket = ViewBindings.findChildViewById(rootView, id);
      if (clWalletAndMarket == null) {
        break missingId;
      }

      id = R.id.fl_avatar_container;
      FrameLayout flAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_market_score_icon;
      ImageView ivMarketScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketScoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_open_now;
      ImageView ivOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenNow == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_label;
      ImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      id = R.id.iv_wallet_icon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.login_layout;
      // The stub is found only while it has not yet been inflated, since inflating it removes it
      // from the hierarchy.
      ViewStub loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.me_user_avatar;
      RCImageView meUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meUserAvatar == null) {
        break missingId;
      }

      id = R.id.me_user_collect;
      TextView meUserCollect = ViewBindings.findChildViewById(rootView, id);
      if (meUserCollect == null) {
        break missingId;
      }

      id = R.id.me_user_dynamic;
      TextView meUserDynamic = ViewBindings.findChildViewById(rootView, id);
      if (meUserDynamic == null) {
        break missingId;
      }

      id = R.id.me_user_empty;
      ImageView meUserEmpty = ViewBindings.findChildViewById(rootView, id);
      if (meUserEmpty == null) {
        break missingId;
      }

      id = R.id.me_user_fans;
      TextView meUserFans = ViewBindings.findChildViewById(rootView, id);
      if (meUserFans == null) {
        break missingId;
      }

      id = R.id.me_user_follow;
      TextView meUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (meUserFollow == null) {
        break missingId;
      }

      id = R.id.me_user_name;
      TextView meUserName = ViewBindings.findChildViewById(rootView, id);
      if (meUserName == null) {
        break missingId;
      }

      id = R.id.me_user_wear;
      ImageView meUserWear = ViewBindings.findChildViewById(rootView, id);
      if (meUserWear == null) {
        break missingId;
      }

      id = R.id.pg_progress;
      ProgressBar pgProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_exp;
      TextView tvCurrentExp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentExp == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_edit_personal_info;
      TextView tvEditPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_market_score;
      TextView tvMarketScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketScore == null) {
        break missingId;
      }

      id = R.id.tv_market_title;
      TextView tvMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_score;
      TextView tvUpgradeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeScore == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_title;
      TextView tvWalletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.user_container;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException after every child lookup has passed.
      return new MeMainItemUserBinding((ConstraintLayout) rootView, activityBg, bgMarket, bgWallet,
          centerLayout, clVip, clWalletAndMarket, flAvatarContainer, ivLevel, ivMarketScoreIcon,
          ivOpenNow, ivVipBg, ivVipLabel, ivWalletIcon, loginLayout, meUserAvatar, meUserCollect,
          meUserDynamic, meUserEmpty, meUserFans, meUserFollow, meUserName, meUserWear, pgProgress,
          tvCurrentExp, tvDesc, tvEditPersonalInfo, tvExpireTime, tvMarketScore, tvMarketTitle,
          tvUpgradeScore, tvWalletBalance, tvWalletBalanceTitle, userContainer);
    }
    // getResourceName yields the full form package:id/entry, for example ending in id/bg_market,
    // so the message points at the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
