/*
 * Binds one TopModel into a profile header card that shows the avatar, avatar frame, nickname,
 * level badge, four user stats, wallet balance, points, experience progress and an SVIP banner.
 * The constructor looks up four services by router path. Each bind reads remote config from
 * AppConfig and login state from UserCenter, fills the TopViewHolder views and attaches click
 * listeners that log an EventTracker event and then route. bindUserStats runs only when a token is
 * present. The login button comes from a ViewStub that is inflated once per holder and cached on
 * it, so later binds only toggle its visibility.
 */
package com.lanvovo.dashi.me.main.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.me.MeClickTracker;
import com.lanvovo.dashi.me.MeRoutes;
import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel;
import com.lanvovo.dashi.me.main.model.TopModel;
import com.lanvovo.dashi.me.main.model.VipProfileModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.pay.PayService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import mmc.image.ImageLoader;

import java.util.List;

import oms.mmc.listener.ViewClickListener;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import oms.mmc.util.SafeClickListener;
import oms.mmc.util.ScreenUtil;

/**
 * A list item binder that pairs TopModel data with TopViewHolder views. The activity passed in
 * serves as the context for image loading, string lookup and routing.
 */
public class MeTopItem extends RItemViewBinder<TopModel, MeTopItem.TopViewHolder> {

    /**
     * Returned by getActivity and used by every listener and image load; it is fixed when the
     * binder is built.
     */
    private BaseLingJiActivity activity;
    /**
     * Looked up once in the constructor; the avatar handler skips its call when this is null.
     */
    private UCenterService uCenterService;
    private LoginService loginService;
    /**
     * The wallet handler calls routeMyWallet only when this is non-null.
     */
    private PayService payService;
    private HomeService homeService;
    private ImageLoader imageLoader;

    /**
     * Each Router.navigate result is cast to its service interface, so a route that returns an
     * object of another type would throw ClassCastException here, before any binding happens.
     */
    public MeTopItem(BaseLingJiActivity activity) {
        this.activity = activity;
        imageLoader = ImageLoader.getInstance();
        uCenterService = (UCenterService) Router.navigate("/ucenters/main");
        payService = (PayService) Router.navigate("/pays/main");
        loginService = (LoginService) Router.navigate("/logins/main");
        homeService = (HomeService) Router.navigate("/homes/main");
    }

    @Override
    protected TopViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the inflated row is returned without being added to the parent
        // and the list can attach it itself.
        View view = inflater.inflate(R.layout.me_main_item_user, parent, false);
        return new TopViewHolder(view);
    }

    /**
     * Makes the VIP view visible and sets the container's top padding to the status bar height
     * plus 45dp, keeping its left and right padding and zeroing the bottom. For example, a 72px
     * status bar at density 3 gives 72 + 135 = 207px.
     */
    private void adjustUserPadding(View meUserContainer, View meUserVip, boolean teacher) {
        meUserVip.setVisibility(View.VISIBLE);
        int height = StatusBarUtil.getStatusBarHeight(activity) + ScreenUtil.dp2px(activity,
            45.0F);
        meUserContainer.setPadding(meUserContainer.getPaddingLeft(), height,
            meUserContainer.getPaddingRight(), 0);
    }

    /**
     * Returns the NumberUtils-formatted value when the string parses as an int. Anything that
     * fails to parse, such as "12.5", "" or null, makes Integer.parseInt throw
     * NumberFormatException, and the input is then returned unchanged.
     */
    private String formatScore(String score) {
        try {
            int value = Integer.parseInt(score);
            score = NumberUtils.format(value);
        } catch (Exception e) {
            //ignore.
        }
        return score;
    }

    /**
     * Used by the click handlers to ignore taps when the user has no id, whether null or "". The
     * user must be non-null, which onBindViewHolder guarantees by returning early.
     */
    private boolean isEmptyUser(User user) {
        return TextUtils.isEmpty(user.getId());
    }

    /**
     * Tests only for a non-empty token. This can disagree with UserCenter.isLogin(), which the
     * self check uses.
     */
    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserCenter.getToken());
    }

    /**
     * Config-driven styling runs before the null-user check, so the background and name colour are
     * applied even when the model has no user.
     */
    @Override
    protected void onBindViewHolder(TopViewHolder holder, TopModel item) {

        // Both keys default to "", which the emptiness checks below treat as unset.
        final String backgroundUrl = AppConfig.getInstance().getString("background_image_my_page", "");
        String color = AppConfig.getInstance().getString("background_image_color", "");

        // Nothing in this method clears activityBgImage, so when the key is empty the view keeps
        // whatever image it already had.
        if (!TextUtils.isEmpty(backgroundUrl)){
            //活动背景图
            imageLoader.display(getActivity(), backgroundUrl, holder.activityBgImage, 0);

        }
        if (!TextUtils.isEmpty(color)){
            // Color.parseColor throws IllegalArgumentException for an unparseable value such as
            // "#12", and that exception would escape the bind.
            holder.nameText.setTextColor(Color.parseColor(color));
        }
        final User user = item.getUser();
        // A null user stops the bind here, so the avatar, stats, wallet, listeners, login section
        // and SVIP banner all keep their previous state.
        if (user == null) {
            return;
        }
        // self needs both UserCenter.isLogin() and a matching user id. In that case a fixed local
        // avatar drawable is shown instead of the user's avatar URL.
        boolean self = UserCenter.isLogin() && user.getId() != null && user.getId()
            .equals(UserCenter.getUserId());
        // The empty marker is shown only in the self case and is hidden otherwise, so a reused
        // holder does not carry it over.
        if (self) {
            holder.avatarImage.setImageResource(R.drawable.base_avatar_round_me);
            holder.emptyImage.setVisibility(View.VISIBLE);
        } else {
            holder.emptyImage.setVisibility(View.GONE);

            imageLoader.display(getActivity(), user.getAvatar(), holder.avatarImage, -1);
        }

        //显示用户头像框
        if (item.getUserFrameImage() != null && !TextUtils.isEmpty(
            item.getUserFrameImage().getFrameImage())) {
            // Visibility is set in both branches so a frame left from an earlier bind is cleared
            // when the model has none.
            holder.wearImage.setVisibility(View.VISIBLE);
            imageLoader.display(getActivity(), item.getUserFrameImage().getFrameImage(),
                holder.wearImage, 0);
        } else {
            holder.wearImage.setVisibility(View.GONE);
        }

        //点击头像
        boolean finalSelf = self;
        // The listener captures the user from this bind and checks its id again at click time
        // before doing anything.
        holder.avatarImage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (isEmptyUser(user)) {
                    return;
                }

                EventTracker.onEvent("my_person_image", "\u6211\u7684_\u4e2a\u4eba\u5934\u50cf");
                // Tapping your own avatar opens the avatar edit flow, while tapping another user's
                // avatar tracks the click and opens that user's center by id. In both cases the
                // call is skipped if the needed service is null.
                if (finalSelf) {
                    if (loginService != null) {
                        loginService.routerUserAvatarModify(getActivity(), false, true, false);
                    }
                } else {
                    if (uCenterService != null) {
                        MeClickTracker.trackAvatarClick(holder.getItemView());
                        uCenterService.goUCenter(user.getId());
                    }
                }
            }
        });
        //用户积分和经验值
        VipProfileModel vipProfileModel = item.getVipProfileModel();
        // Example: expTop 1000 and exp 250 give upgradeScore 750, which is shown, with the bar at
        // max 1000 and progress 250. With exp 1200 the upgradeScore is -200, so the text is hidden
        // and the bar is full.
        if (vipProfileModel != null) {
            holder.marketScoreText.setText(holder.getString(R.string.me_current_score,
                String.valueOf(vipProfileModel.getPoint())));
            double expTop = vipProfileModel.getExpTop();
            double exp = vipProfileModel.getExp();
            double upgradeScore = expTop - exp;
            holder.currentExpText.setText(
                holder.getString(R.string.me_current_exp, NumberUtils.formatNumber(exp + "")));
            holder.upgradeScoreText.setVisibility(upgradeScore > 0 ? View.VISIBLE : View.GONE);
            holder.upgradeScoreText.setText(
                holder.getString(R.string.me_upgrade_score, NumberUtils.formatNumber(upgradeScore + "")));
            // Taking the larger of the two keeps the bar's max at or above its progress. Both
            // casts to int drop the fraction, so 250.7 becomes 250.
            int mExpTop = (int) Math.max(expTop, exp);
            holder.expProgress.setMax(mExpTop);
            holder.expProgress.setProgress((int) exp);
        }

        // When the nickname is empty, the name text and level badge are left as an earlier bind
        // set them.
        if (!TextUtils.isEmpty(user.getNickname())) {
            holder.nameText.setText(user.getNickname());

            String url = user.getLevelImage();
            if (!TextUtils.isEmpty(url)) {
                holder.levelImage.setVisibility(View.VISIBLE);
                imageLoader.display(getActivity(), url, holder.levelImage, -1);
            } else {
                holder.levelImage.setVisibility(View.GONE);
            }
        }

        // The balance comes from UserCenter, not from the bound item.
        holder.walletBalanceText.setText(holder.getString(R.string.base_ingot_unit, UserCenter.getUserIngot()));

        // Wallet taps are ignored for a user without an id. The balance text above is still set
        // either way.
        holder.walletBg.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (isEmptyUser(user)) {
                    return;
                }

                EventTracker.onEvent("my_person_wing_wallet", "\u6211\u7684_\u94b1\u5305\u5143\u5b9d");
                if (payService != null) {
                    payService.routeMyWallet();
                }
            }
        });


        // The member center opens without any user or login check.
        holder.vipContainer.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                EventTracker.onEvent("my_member_center", "\u6211\u7684_\u4f1a\u5458\u4e2d\u5fc3");
                MeRoutes.openMemberCenter();
            }
        });

        // Stats and their click handlers are bound only when a token exists. This is a different
        // check from the UserCenter.isLogin() used for self.
        if (isLoggedIn()) {
            // When no token exists, the stat texts and their listeners are not set in this bind.
            bindUserStats(holder, user);
        }

        // The points mall opens without a user check; the mall click is tracked before the event
        // is logged.
        holder.marketBg.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                MeClickTracker.trackMallClick(getActivity());
                EventTracker.onEvent("my_integral_tesco", "\u6211\u7684_\u79ef\u5206\u4e50\u8d2d");
                MeRoutes.openPointsMall();
            }
        });

        // 是否展示会员相关模块
        if (AppConfig.getInstance().isSvipHidden()){
            // These ids are looked up again through setViewVisible, so cl_vip hides the same view
            // held as vipContainer.
            holder.setViewVisible(R.id.cl_vip, false);
            holder.setViewVisible(R.id.cl_wallet_and_market, false);
        } else {
            holder.setViewVisible(R.id.cl_vip, true);
            holder.setViewVisible(R.id.cl_wallet_and_market, true);
        }



        // The header center is hidden for visitors without a token and replaced by the login
        // button.
        if (!isLoggedIn()){
            holder.centerLayout.setVisibility(View.GONE);
            // ViewStub.inflate can run only once, and a second call throws IllegalStateException
            // because the stub has already left its parent. Caching the button on the holder keeps
            // inflation, and this listener, to the first logged-out bind of each holder.
            if (holder.loginButton == null) {
                holder.loginButton = holder.loginLayout.inflate()
                        .findViewById(R.id.login);
                holder.loginButton.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        Router.navigate("/login/login");
                        EventTracker.onEvent("my_login", "\u6211\u7684_\u4e00\u952e\u767b\u5f55");
                    }
                });
            }
            holder.loginButton.setVisibility(View.VISIBLE);
        } else {
            holder.centerLayout.setVisibility(View.VISIBLE);
            // If this holder was never bound while logged out, the stub was never inflated and
            // there is no button to hide.
            if (holder.loginButton != null) {
                holder.loginButton.setVisibility(View.GONE);
            }
        }


        SVIPInfoModel svipInfoModel = item.getSvipInfoModel();
        if (svipInfoModel != null){
            // isOpen decides both which text view shows the tip and whether the open-now image is
            // visible.
            final boolean isOpen = svipInfoModel.isOpen();
            SVIPInfoModel.TopTipsBean topTipsBean = svipInfoModel.getTopTipsBean();
            if (topTipsBean != null){
                List<String> highlightList = topTipsBean.getHighlight();
                String text = topTipsBean.getText();

                // When the membership is not open, the tip goes into descText with its keywords
                // coloured. When it is open, the same text goes into expireTimeText without spans.
                if (!isOpen){
                    // 高亮提示文案中的关键词
                    SpannableBuilder spannableBuilder = new SpannableBuilder(text);
                    if (highlightList != null && highlightList.size() > 0 && !TextUtils.isEmpty(text)){
                        for (String highlight : highlightList) {
                            // Only the first occurrence is coloured because indexOf is used. For
                            // text "Join now save 20%" and highlight "20%", start is 14 and the
                            // span covers 14 to 17.
                            if (text.contains(highlight)){
                                int start = text.indexOf(highlight);
                                int length = highlight.length();

                                spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF6EB")), start, start + length);
                            }
                        }
                    }
                    holder.descText.setVisibility(View.VISIBLE);
                    holder.expireTimeText.setVisibility(View.GONE);
                    holder.descText.setText(spannableBuilder);
                } else {
                    holder.descText.setVisibility(View.GONE);
                    holder.expireTimeText.setVisibility(View.VISIBLE);
                    holder.expireTimeText.setText(text);
                }
                // The banner background loads whenever tips exist, whatever the open state.
                imageLoader.display(getActivity(), topTipsBean.getBgImgSl(), holder.vipBgImage, -1);

            }
            // The image is hidden when the membership is open, but the listener is attached in
            // both states and its event name follows isOpen.
            holder.openNowImage.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            holder.openNowImage.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (isOpen){
                        EventTracker.onEvent("my_SVIP", "\u6211\u7684_SVIP");
                    } else {
                        EventTracker.onEvent("my_SVIP_buy", "\u6211\u7684_SVIP_\u7acb\u5373\u5f00\u901a");
                    }
                    // Routes to the model's info URL whichever event was logged.
                    homeService.routerUrl(svipInfoModel.getInfoUrl());
                }
            });
        }
    }

    /**
     * Builds the four stat labels the same way: the count, drawn at twice the size in bold black,
     * then a newline, then a label string. For example, 12 fans shows a large "12" above the fans
     * label.
     */
    private void bindUserStats(TopViewHolder holder, final User user) {
        SpannableBuilder spanBuilder = new SpannableBuilder();
        spanBuilder.appendSpans(String.valueOf(user.getVisitFootprint()), new RelativeSizeSpan(2f),
            new ForegroundColorSpan(Color.parseColor("#000000")), new StyleSpan(Typeface.BOLD));
        spanBuilder.append("\n");
        spanBuilder.append(getActivity().getString(R.string.me_user_dynamic));
        holder.dynamicText.setText(spanBuilder);

        SpannableBuilder careBuilder = new SpannableBuilder();
        careBuilder.appendSpans(String.valueOf(user.getCareCount()), new RelativeSizeSpan(2f),
            new ForegroundColorSpan(Color.parseColor("#000000")), new StyleSpan(Typeface.BOLD));
        careBuilder.append("\n");
        careBuilder.append(getActivity().getString(R.string.me_user_focus));
        holder.followText.setText(careBuilder);

        SpannableBuilder fansBuilder = new SpannableBuilder();
        fansBuilder.appendSpans(String.valueOf(user.getFansCount()), new RelativeSizeSpan(2f),
            new ForegroundColorSpan(Color.parseColor("#000000")), new StyleSpan(Typeface.BOLD));
        fansBuilder.append("\n");
        fansBuilder.append(getActivity().getString(R.string.me_user_fan));
        holder.fansText.setText(fansBuilder);

        SpannableBuilder collectBuilder = new SpannableBuilder();
        collectBuilder.appendSpans(String.valueOf(user.getCollectArticle()),
            new RelativeSizeSpan(2f), new ForegroundColorSpan(Color.parseColor("#000000")),
            new StyleSpan(Typeface.BOLD));
        collectBuilder.append("\n");
        collectBuilder.append(getActivity().getString(R.string.me_user_collect));
        holder.collectText.setText(collectBuilder);

        // The browse, follow and collect handlers check the user id before logging their event.
        holder.dynamicText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (isEmptyUser(user)) {
                    return;
                }

                EventTracker.onEvent("my_browse", "\u6211\u7684_\u6d4f\u89c8");
                Router.navigate("/mine/history");
            }
        });

        holder.followText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (isEmptyUser(user)) {
                    return;
                }

                EventTracker.onEvent("my_focus", "\u6211\u7684_\u5173\u6ce8");
                MeRoutes.openFollowPage(true, user.getNickname(), user.getId());
            }
        });

        // Here the event is logged before the empty-user check, so it is recorded even when the
        // tap is then ignored.
        holder.fansText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                EventTracker.onEvent("my_fans", "\u6211\u7684_\u7c89\u4e1d");
                if (isEmptyUser(user)) {
                    return;
                }
                // false versus the true passed by the follow handler selects which list the follow
                // page opens, keyed by the same nickname and id.
                MeRoutes.openFollowPage(false, user.getNickname(), user.getId());
            }
        });

        holder.collectText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (isEmptyUser(user)) {
                    return;
                }

                EventTracker.onEvent("my_collection", "\u6211\u7684_\u6536\u85cf");
                Router.navigate("/topic/collect");
            }
        });

        // Edit info opens with no user check, and it is bound only on the token path.
        holder.editInfoText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.onEvent("my_edit_data", "\u6211\u7684_\u7f16\u8f91\u8d44\u6599");
                Router.navigate("/login/user/information/edit");
            }
        });
    }

    /**
     * Holds the card's views, which are resolved once when the holder is created and reused on
     * every bind.
     */
    static class TopViewHolder extends RViewHolder {
        private View viewBg;
        private View userContainer;
        private ImageView activityBgImage;
        private ImageView avatarImage;
        private ImageView wearImage;
        private ImageView emptyImage;
        private TextView nameText;
        private TextView dynamicText;
        private TextView followText;
        private TextView fansText;
        private TextView collectText;
        private View centerLayout;
        /**
         * The stub that supplies loginButton; it is inflated at most once per holder.
         */
        private ViewStub loginLayout;
        /**
         * Null until the first bind without a token inflates loginLayout. After that it is only
         * shown or hidden.
         */
        private View loginButton;
        private ImageView levelImage;
        private TextView walletBalanceText;
        private ConstraintLayout vipContainer;
        private ImageView openNowImage;
        private TextView descText;
        private TextView expireTimeText;
        private TextView editInfoText;
        private View walletBg;
        private View marketBg;
        private TextView marketScoreText;
        private TextView currentExpText;
        private TextView upgradeScoreText;
        private ImageView vipBgImage;
        private ProgressBar expProgress;



        /**
         * The views are looked up right after the base holder is built, so every field is set
         * before the first bind.
         */
        TopViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            initViews();
        }

        /**
         * Each cast assumes the layout uses a matching widget type; a mismatch throws
         * ClassCastException when the holder is created.
         */
        private void initViews() {
            viewBg = findViewById(R.id.view_bg);
            userContainer = findViewById(R.id.user_container);
            activityBgImage = (ImageView) findViewById(R.id.activityBgIv);
            avatarImage = (ImageView) findViewById(R.id.me_user_avatar);
            wearImage = (ImageView) findViewById(R.id.me_user_wear);
            emptyImage = (ImageView) findViewById(R.id.me_user_empty);
            nameText = (TextView) findViewById(R.id.me_user_name);
            dynamicText = (TextView) findViewById(R.id.me_user_dynamic);
            followText = (TextView) findViewById(R.id.me_user_follow);
            fansText = (TextView) findViewById(R.id.me_user_fans);
            collectText = (TextView) findViewById(R.id.me_user_collect);
            centerLayout = findViewById(R.id.center_layout);
            loginLayout = (ViewStub) findViewById(R.id.login_layout);
            levelImage = (ImageView) findViewById(R.id.iv_level);
            walletBalanceText = (TextView) findViewById(R.id.tv_wallet_balance);
            vipContainer = (ConstraintLayout) findViewById(R.id.cl_vip);
            openNowImage = (ImageView) findViewById(R.id.iv_open_now);
            descText = (TextView) findViewById(R.id.tv_desc);
            expireTimeText = (TextView) findViewById(R.id.tv_expire_time);
            walletBg = findViewById(R.id.bg_wallet);
            marketBg = findViewById(R.id.bg_market);
            marketScoreText = (TextView) findViewById(R.id.tv_market_score);
            currentExpText = (TextView) findViewById(R.id.tv_current_exp);
            upgradeScoreText = (TextView) findViewById(R.id.tv_upgrade_score);
            vipBgImage = (ImageView) findViewById(R.id.iv_vip_bg);
            expProgress = (ProgressBar) findViewById(R.id.pg_progress);
            editInfoText = (TextView) findViewById(R.id.tv_edit_personal_info);
        }
    }

    /**
     * Gives the anonymous listeners and helpers the activity passed to the constructor, for image
     * loading, strings and routing.
     */
    public BaseLingJiActivity getActivity() {
        return activity;
    }
}
