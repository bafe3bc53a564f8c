/*
 * Shows one home-screen popup at a time over an activity: a self-closing task-complete card, a
 * rank-upgrade card with a grid of benefits, and a lottery result card whose layout and button
 * action depend on the prize type. The single instance shares two fields across all calls: the
 * current PopupWindow and the activity it dims. Each show method stores the activity, dismisses
 * the previous popup through dismissPopup (which also resets the window alpha), inflates a new
 * view, dims the activity window and shows the popup centred on the decor view. Deferred callbacks
 * compare the shared field with the popup they captured, so a newer popup is not shown, or closed,
 * by an older call's callback.
 */
package com.lanvovo.dashi.home.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.HomeTracker;
import com.lanvovo.dashi.home.recomm.item.RankUpgradeNewPermissionViewBinder;
import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.livestream.model.IMLotteryModel;
import com.lanvovo.dashi.livestream.model.IMUserLevelUpModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import oms.mmc.util.NoDoubleClickListener;
import oms.mmc.util.ScreenUtil;

import mmc.image.ImageLoader;

public class HomePopupManager {
    /**
     * Returns the instance held by SingletonHolder, which the JVM initialises once, on the first
     * call.
     */
    public static HomePopupManager getInstance() {
        return HomePopupManager.SingletonHolder.INSTANCE;
    }

    /**
     * Resets full opacity before dismissing, and does so even when nothing is showing. It reads
     * the activity field, so every show method assigns the activity before calling this.
     */
    private void dismissPopup() {
        setWindowAlpha(1.0f);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Popup currently owned by the manager; each show call replaces it, and deferred callbacks
     * check it against the instance they captured.
     */
    private PopupWindow popupWindow;
    /**
     * Activity from the latest show call; its window is the one dimmed and restored by
     * setWindowAlpha, and its resources colour the highlighted text.
     */
    private Activity activity;
    /**
     * Looked up once, when the singleton is constructed, through the router path; it is
     * null-checked before each use.
     */
    private HomeService homeService = (HomeService) Router.navigate("/homes/main");

    /**
     * Shows the experience gained and a message over a background image loaded from bg, with a
     * bundled drawable as placeholder. For example, exp 20 is shown as the text "20", and the card
     * closes itself after 1500 ms.
     */
    public void showTaskCompleteWindow(Activity activity, int exp, String content, String bg) {
        if (activity == null || ScreenUtil.isActivityFinished(activity)) {
            return;
        }
        this.activity = activity;
        // Closes the earlier popup before the field is overwritten; otherwise the old window would
        // stay on screen with nothing left referring to it.
        dismissPopup();
        View view = LayoutInflater.from(activity).inflate(R.layout.home_task_complete_window_layout, null);
        TextView tvExp = view.findViewById(R.id.tvExp);
        TextView tvContent = view.findViewById(R.id.tvContent);
        ImageView ivBg = view.findViewById(R.id.ivBg);
        ImageLoader.getInstance().loadUrlImage(activity, bg, ivBg, R.drawable.home_task_complete_bg);
        tvExp.setText("" + exp);
        tvContent.setText(content);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Captures this call's popup so that the attach, detach and timeout callbacks can tell
        // whether a later show call has replaced the field.
        final PopupWindow shownPopup = popupWindow;
        popupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a tap outside the card close it, which then runs
        // the dismiss listener set below.
        popupWindow.setFocusable(true);
        setWindowAlpha(0.5f);
        View decorView = activity.getWindow().getDecorView();
        // showAtLocation needs the decor view to have a window token, so if the view is not
        // attached yet the show is deferred until it attaches.
        if (decorView.isAttachedToWindow()) {
            popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
        } else {
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Shows only the popup created by this call, and only if it is still the
                    // current one.
                    if (popupWindow == shownPopup) {
                        shownPopup.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                    }
                    // The listener removes itself, so the deferred show runs at most once.
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // If the decor view detaches first, this closes whichever popup is current and
                    // restores the alpha.
                    dismissPopup();
                    v.removeOnAttachStateChangeListener(this);
                }
            });
        }
        // Restores the alpha when the popup closes by an outside tap; the nested dismiss is
        // skipped at that point because isShowing is already false.
        popupWindow.setOnDismissListener(() -> dismissPopup());
        // Closes automatically after 1500 ms, only if this popup is still the current one.
        view.postDelayed(() -> {
            if (popupWindow == shownPopup) {
                dismissPopup();
            }
        }, 1500);
    }

    /**
     * Shows the new level, its medal image and, when present, the list of benefits. The model must
     * be non-null because it is read before any check. The user leaves the card through the
     * get-now button or the background view.
     */
    public void showRankUpgradeWindow(Activity activity, IMUserLevelUpModel imUserLevelUpModel) {
        if (activity == null || ScreenUtil.isActivityFinished(activity)) {
            return;
        }
        HomeTracker.onRankUpgradeShow(imUserLevelUpModel.getLevel());
        this.activity = activity;
        dismissPopup();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.home_pw_rank_upgrade_layout, null);
        TextView tvRankUpgradeTip = contentView.findViewById(R.id.tvRankUpgradeTip);
        TextView tvGetNow = contentView.findViewById(R.id.tvGetNow);
        RecyclerView rvNewPermission = contentView.findViewById(R.id.rvNewPermission);
        ImageView ivRankIcon = contentView.findViewById(R.id.ivRankIcon);
        View bgView = contentView.findViewById(R.id.bgView);
        ImageLoader.getInstance().loadUrlImage(activity, imUserLevelUpModel.getMedalUrl(), ivRankIcon, 0);
        // The level value is formatted into the tip string resource.
        tvRankUpgradeTip.setText(activity.getResources().getString(R.string.home_rank_upgrade_tip, imUserLevelUpModel.getLevel()));
        List<IMUserLevelUpModel.WelfareBean> welfare = imUserLevelUpModel.getWelfare();
        // The grid gets one column per benefit, so all the items fit on one row; for example, 3
        // benefits give 3 columns. A null or empty list hides the grid, which also keeps the span
        // count from being zero.
        if (welfare != null && welfare.size() > 0) {
            rvNewPermission.setVisibility(View.VISIBLE);
            final ArrayList<Object> items = new Items();
            items .addAll(welfare);
            MultiTypeAdapter adapter = new RAdapter(items);
            adapter.register(IMUserLevelUpModel.WelfareBean.class, new RankUpgradeNewPermissionViewBinder(activity));
            rvNewPermission.setLayoutManager(new GridLayoutManager(activity, welfare.size()));
            rvNewPermission.setAdapter(adapter);
        } else {
            rvNewPermission.setVisibility(View.GONE);
        }
        // The get-now tap runs the model's action and then closes the card; a tap on the
        // background view only closes it.
        tvGetNow.setOnClickListener(v -> onGetNowClick(imUserLevelUpModel, v));
        bgView.setOnClickListener(v -> onCloseClick(v));
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final PopupWindow shownPopup = popupWindow;
        // Dims the activity to 0.2, darker than the 0.5 used by the other two popups.
        setWindowAlpha(0.2f);
        View decorView = activity.getWindow().getDecorView();
        if (decorView.isAttachedToWindow()) {
            popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
        } else {
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (popupWindow == shownPopup) {
                        shownPopup.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                    }
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    dismissPopup();
                    v.removeOnAttachStateChangeListener(this);
                }
            });
        }
        // The broadcast is sent right after the show call, even when the show itself is still
        // waiting for the decor view to attach.
        AppBroadcastManager.sendBroadcast("action_login_success");
    }

    /**
     * Reads the window attributes, changes only alpha, and writes them back; 1.0 is fully opaque.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Logs the click, then hands the model's action to the home service when the action content
     * carries a usable global_type; otherwise it falls back to the VIP page. The popup is closed
     * in both cases.
     */
    private void onGetNowClick(IMUserLevelUpModel imUserLevelUpModel, View v) {
        EventTracker.onEvent("homepage_member_upgrade_gift", "首页_会员_升级弹窗_领取升级好礼");
        com.google.gson.JsonElement actionContent = imUserLevelUpModel.getActionContent();
        // For example, {"global_type":"x"} goes to msgHandle with the JSON re-serialised. An
        // array, {}, {"global_type":""} or a missing home service all fall back to
        // jumpToNewUserVip.
        if (actionContent != null && actionContent.isJsonObject()
                && actionContent.getAsJsonObject().get("global_type") != null
                && actionContent.getAsJsonObject().get("global_type").isJsonPrimitive()
                && !TextUtils.isEmpty(actionContent.getAsJsonObject().get("global_type").getAsString()) && homeService != null) {
            homeService.msgHandle(imUserLevelUpModel.getAction(), GsonUtil.toJson(actionContent));
        } else {
            jumpToNewUserVip();
        }
        dismissPopup();
    }

    private void onCloseClick(View v) {
        dismissPopup();
    }

    /**
     * Uses the configured URL only for a non-VIP user and only when it is non-empty and starts
     * with "http", which a value beginning with "https" also passes. In every other case it uses
     * the constant URL.
     */
    private void jumpToNewUserVip() {
        String newUserVipUrl = AppConfig.getInstance().getString("new_user_vip_url", "");
        if (UserCenter.isVip() || TextUtils.isEmpty(newUserVipUrl) || !newUserVipUrl.startsWith("http")) {
            newUserVipUrl = UrlConstants.NEW_USER_VIP_URL;
        }
        if (homeService != null) {
            homeService.routerUrl(newUserVipUrl);
        }
    }

    /**
     * 显示抽奖弹窗
     */
    public void showLotteryWindow(Activity activity, IMLotteryModel model) {
        if (activity == null || ScreenUtil.isActivityFinished(activity)) {
            return;
        }
        this.activity = activity;
        dismissPopup();
        // A fresh router lookup; this local instance is the one the copy-and-open handler below
        // uses.
        HomeService service = (HomeService) Router.navigate("/homes/main");
        View view = LayoutInflater.from(activity).inflate(R.layout.home_lottery_pw, null);
        ImageView ivTopTip = view.findViewById(R.id.iv_top_tip);
        ImageView ivPriceTip = view.findViewById(R.id.iv_price_tip);
        TextView tvWarmPrompt = view.findViewById(R.id.tv_warm_prompt);
        TextView tvRedeemCode = view.findViewById(R.id.tv_redeem_code);
        ImageView ivBtn = view.findViewById(R.id.iv_btn);
        LinearLayout llVoteContainer = view.findViewById(R.id.ll_vote_container);
        TextView tvVoteCount = view.findViewById(R.id.tv_vote_count);
        ImageView ivCheckTip = view.findViewById(R.id.iv_check_tip);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ImageView ivVoteConfirm = view.findViewById(R.id.iv_vote_confirm);
        // Loads the prize cover from the model's image URL, with -1 as the placeholder argument.
        ImageLoader.getInstance().loadUrlImage(activity, model.getImageUrl(), ivCover, -1);
        IMLotteryModel.DescBean descBean = model.getDesc();
        if (descBean != null) {
            List<String> highlight = descBean.getHighlight();
            // The prompt text stays at its layout default when the model has no desc.
            setHighlightText(tvWarmPrompt, descBean.getContent(), highlight);
        }
        IMLotteryModel.ExtraInfoBean extraInfo = model.getExtraInfo();
        // The cast requires the cover's parent to be a LinearLayout. The params are changed in
        // place before the view is first laid out, so the new sizes apply without another
        // setLayoutParams call.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCover.getLayoutParams();
        String prizeType = model.getPrizeType();
        // Each prize type sets the cover size, the button image and the tip image; any other type,
        // including "zxcs_mll", keeps the layout defaults here.
        if ("avatar".equals(prizeType)) {
            layoutParams.width = DensityUtils.dp2px(activity, 70.0F);
            layoutParams.height = DensityUtils.dp2px(activity, 74.0F);
            ivBtn.setImageResource(R.drawable.home_iv_watch_teacher_live);
            ivPriceTip.setImageResource(R.drawable.home_iv_avatar_txt);
        } else if ("coupon".equals(prizeType)) {
            layoutParams.width = DensityUtils.dp2px(activity, 76.0F);
            layoutParams.height = DensityUtils.dp2px(activity, 77.0F);
            ivBtn.setImageResource(R.drawable.home_iv_check_my_coupon);
            if (extraInfo != null) {
                // A couponWhich of 1 picks the second coupon text image; any other value picks the
                // first.
                ivPriceTip.setImageResource(extraInfo.getCouponWhich() == 1 ? R.drawable.home_iv_coupon_txt_2 : R.drawable.home_iv_coupon_txt_1);
            }
        } else if ("zxcs".equals(prizeType)) {
            if (extraInfo != null && !TextUtils.isEmpty(extraInfo.getZsCode())) {
                // Only when a redeem code exists: a zsType of 1 gives a 90×90 dp cover, any other
                // value gives 200×115 dp, and the code is shown.
                layoutParams.width = DensityUtils.dp2px(activity, extraInfo.getZsType() == 1 ? 90.0F : 200.0F);
                layoutParams.height = DensityUtils.dp2px(activity, extraInfo.getZsType() == 1 ? 90.0F : 115.0F);
                tvRedeemCode.setVisibility(View.VISIBLE);
                tvRedeemCode.setText(extraInfo.getZsCode());
            }
            IMLotteryModel.TitleBean titleBean = model.getTitle();
            if (titleBean != null) {
                ImageLoader.getInstance().loadUrlImage(activity, titleBean.getImage(), ivPriceTip, -1);
            }
            ivBtn.setImageResource(R.drawable.home_iv_copy_and_estimate_now);
        } else if ("vote_ticket".equals(prizeType)) {
            layoutParams.width = DensityUtils.dp2px(activity, 104.0F);
            layoutParams.height = DensityUtils.dp2px(activity, 51.0F);
            ivVoteConfirm.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            ivPriceTip.setVisibility(View.GONE);
            if (extraInfo != null) {
                llVoteContainer.setVisibility(View.VISIBLE);
                tvVoteCount.setText(extraInfo.getVoteTicket() + "");
            }
        } else if ("shakedown_success".equals(prizeType)) {
            layoutParams.width = DensityUtils.dp2px(activity, 104.0F);
            layoutParams.height = DensityUtils.dp2px(activity, 51.0F);
            ivTopTip.setImageResource(R.drawable.home_iv_shakedown_success);
            ivVoteConfirm.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            ivPriceTip.setVisibility(View.GONE);
            llVoteContainer.setVisibility(View.GONE);
            ivCheckTip.setVisibility(View.GONE);
        }
        // Runs after the branches, so even a hidden tip gets its image: a remainTimes above 0
        // shows the one-more-time text, and 0 or less shows the no-more-times text.
        ivCheckTip.setImageResource(model.getRemainTimes() > 0 ? R.drawable.home_iv_remain_one_time_txt : R.drawable.home_iv_remain_no_time_txt);
        ivVoteConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismissPopup();
                // For shakedown success, the confirm tap also broadcasts a request to close the
                // shakedown success dialog.
                if ("shakedown_success".equals(prizeType)) {
                    AppBroadcastManager.sendBroadcast("closeShakeDownSuccessDialog");
                }
            }
        });
        ivBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Builds the live room target from extra info, posts the close-live-room event,
                // then enters the live room. The activity must be a FragmentActivity because of
                // the cast.
                if ("avatar".equals(prizeType)) {
                    IMLotteryModel.ExtraInfoBean extraInfoBean = model.getExtraInfo();
                    if (extraInfoBean != null) {
                        LiveInfoModel liveInfoModel = new LiveInfoModel();
                        liveInfoModel.setLiveId(extraInfoBean.getLiveId());
                        liveInfoModel.setImGroupId(extraInfoBean.getImGroupId());
                        liveInfoModel.setId(extraInfoBean.getLid());
                        RxBus.getDefault().post("action_close_live_room", "");
                        LiveNavigator.enterLiveWithPermission((FragmentActivity) activity, liveInfoModel);
                    }
                } else if ("coupon".equals(prizeType)) {
                    Router.navigate("/pay/user_prize");
                } else if ("zxcs".equals(prizeType) || "zxcs_mll".equals(prizeType)) {
                    IMLotteryModel.ExtraInfoBean extraInfoBean = model.getExtraInfo();
                    if (extraInfoBean != null && !TextUtils.isEmpty(extraInfoBean.getZsLink())) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, extraInfoBean.getZsCode());
                        clipboard.setPrimaryClip(clip);
                        ToastUtil.show(activity, "复制成功");
                        if (service != null) {
                            service.routerUrl(extraInfoBean.getZsLink());
                        }
                    }
                }
                // Closes the popup after every prize type, including types that have no action.
                dismissPopup();
            }
        });
        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismissPopup();
            }
        });
        // Unlike the other two popups, this one is shown at once and does not wait for the decor
        // view to attach.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setWindowAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Colours only the first occurrence of each highlight string. For example, content "win 3
     * days" with highlight ["3"] colours index 4 to 5. A null or empty highlight list, or empty
     * content, sets the plain text, and strings that do not occur are skipped.
     */
    private void setHighlightText(TextView textView, String content, List<String> highlight) {
        if (highlight == null || highlight.isEmpty() || TextUtils.isEmpty(content)) {
            textView.setText(content);
            return;
        }
        SpannableString spannable = new SpannableString(content);
        for (String s : highlight) {
            if (!TextUtils.isEmpty(content) && content.contains(s)) {
                int start = content.indexOf(s);
                // The colour comes from the stored activity's resources, so the activity field
                // must already be set.
                spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.base_color_eed589)), start, start + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }

    /**
     * Maps levels 7, 8 and 9 to their image-assets folder and animation file; any other level
     * leaves the view unchanged.
     */
    private void loadLevelAnimation(int animLevel, LottieAnimationView ivAnim) {
        switch (animLevel) {
            case 7:
                ivAnim.setImageAssetsFolder("level_seven_images");
                ivAnim.setAnimation("level_seven.json");
                break;
            case 8:
                ivAnim.setImageAssetsFolder("level_eight_images");
                ivAnim.setAnimation("level_eight.json");
                break;
            case 9:
                ivAnim.setImageAssetsFolder("level_nine_images");
                ivAnim.setAnimation("level_nine.json");
            default:
        }
    }

    /**
     * Holder class whose static field is initialised the first time getInstance reads it.
     */
    private static class SingletonHolder {
        private static final HomePopupManager INSTANCE = new HomePopupManager();
    }


    /**
     * The private constructor keeps the holder's instance the only one; the homeService
     * initializer runs when this constructor runs.
     */
    private HomePopupManager() {
    }
}
