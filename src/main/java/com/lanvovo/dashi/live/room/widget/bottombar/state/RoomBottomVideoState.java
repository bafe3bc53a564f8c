/*
 * Builds the bottom bar for the video service room and turns each tap into a role-tagged call on
 * the inherited bottomBarListener. The base class drives setup: setupButtons adds a shop-cart
 * item, addBarButtons adds the consult, more, mic and reward buttons, and getBarHeight sizes the
 * bar. Which consult icon is used and how tall the bar is both depend on LiveRoomManager's live
 * mic and camera state. The mic button and consult button are kept in fields so that
 * onFlagsChanged and scheduleReset can reach them after setup.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarFlags;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.PreferenceHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import io.reactivex.functions.Consumer;
import oms.mmc.util.ScreenUtil;

/**
 * 描述：视频服务-bottom-state
 */
public class RoomBottomVideoState extends AbstractRoomBottomState {
    /**
     * Fixed at construction from the UserRoleState; every button tap and parent notification
     * passes this role to the listener.
     */
    @NonNull
    private final UserRoleEnum role;
    /**
     * Set in addBarButtons and null before that, so onFlagsChanged checks it.
     */
    private ImageButton micButton;
    /**
     * Holds whichever consult button addBarButtons created; scheduleReset does nothing while it is
     * null and uses it only as the view to post the delayed call on.
     */
    private ImageButton shareButton;

    /**
     * Without a role state the bar acts for the TEACHER role.
     */
    public RoomBottomVideoState() {
        this(new UserRoleState(UserRoleEnum.TEACHER));
    }

    public RoomBottomVideoState(@NonNull UserRoleState roleState) {
        role = roleState.getRole();
    }

    /**
     * Asks the listener to show the video entry for this role; with no listener set it does
     * nothing.
     */
    private void notifyParentBar() {
        if (bottomBarListener != null) {
            bottomBarListener.showVideoEntry(role);
        }
    }

    /**
     * Video consult counts as enabled exactly when the room manager reports the camera on, which
     * picks the consult icon and the bar height.
     */
    private boolean isVideoConsultEnabled() {
        return LiveRoomManager.getInstance().isCameraOn();
    }

    /**
     * Runs only once the consult button exists and no seat application is in progress; it marks
     * the application as in progress first, so repeated calls while that flag stays set are
     * skipped, then notifies the parent bar 2000 ms later.
     */
    public void scheduleReset() {
        if (shareButton != null && !LiveRoomComponents.getInstance().getApplyForSeatComponent().isApplying()) {
            LiveRoomComponents.getInstance().getApplyForSeatComponent().setApplying(true);
            shareButton.postDelayed(() -> notifyParentBar(), 2000);
        }
    }

    @Override
    protected void setupButtons() {
        // The base setup runs first, then the service preference flag is set to true and the
        // shop-cart item is appended after the base items.
        super.setupButtons();
        PreferenceHelper.getInstance().putBoolean("enable_live_service", true);
        // The bar's item layout params are turned into a 36 by 36 dp square with no top margin for
        // the shop button.
        RelativeLayout.LayoutParams layoutParams = getBottomBar().getItemLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.height = DensityUtils.dip2px(getContext(), 36);
        layoutParams.width = DensityUtils.dip2px(getContext(), 36);
        ImageView shopBtn = new ImageView(getContext());
        shopBtn.setLayoutParams(layoutParams);
        shopBtn.setImageResource((AppConfig.getInstance().isDashiStyle()) ? R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon);
        getBottomBar().addItemView(shopBtn, R.id.live_room_bottom_bar_shopcart);

        // Tapping the shop button records a tracking event, then asks the listener to show the
        // cart for this role.
        shopBtn.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                LiveRoomTracker.trackBottomChatShow();
                if (bottomBarListener != null) {
                    bottomBarListener.showShopCart(role);
                }
            }
        });

        // The button is still added and wired when hidden, so it keeps its id in the bar.
        if (!isShopCartVisible()) {
            shopBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getBarHeight() {
        // Three cases: mic and camera on adds 15 dp and sets a 4 dp bottom padding; mic on alone
        // keeps the base height; mic off adds 40 dp whatever the camera state. With a base of 48
        // px at density 1 these give 63, 48 and 88 px.
        if (LiveRoomManager.getInstance().isMicOn()
                && isVideoConsultEnabled()) {
            setBottomPadding(DensityUtils.dip2px(getContext(), 4f));
            return super.getBarHeight() + ScreenUtil.dp2px(getContext(), 15);
        } else if (LiveRoomManager.getInstance().isMicOn()) {
            return super.getBarHeight();
        } else {
            return super.getBarHeight() + ScreenUtil.dp2px(getContext(), 40);
        }
    }

    @Override
    protected void addBarButtons(@NonNull DynamicBar bar) {
        // Both branches add the consult button and then the more button, in the same order and
        // with the same listeners; they differ only in the consult icon, which follows the app
        // style only when the camera is on.
        if (!isVideoConsultEnabled()) {
            shareButton = bar.addButton(R.drawable.live_room_bottom_bar_consult_video, R.id.live_room_bottom_bar_share_btn);
            shareButton.setOnClickListener(new ClickHelper.BarClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (bottomBarListener != null) {
                                bottomBarListener.showConsult(role);
                            }
                        }
                    });
            // The more button opens the settings panel for this role.
            bar.addButton((AppConfig.getInstance().isDashiStyle())
                            ? R.drawable.live_dashi_room_bottom_bar_more_btn : R.drawable.live_room_bottom_bar_more_btn_video,
                            R.id.live_room_bottom_bar_more_btn)
                    .setOnClickListener(new ClickHelper.BarClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (bottomBarListener != null) {
                                bottomBarListener.showSetting(role);
                            }
                        }
                    });
        } else {
            shareButton = bar.addButton((AppConfig.getInstance().isDashiStyle())
                            ? R.drawable.live_dashi_room_bottom_bar_consult : R.drawable.live_room_bottom_bar_consult_video,
                            R.id.live_room_bottom_bar_share_btn);
            shareButton.setOnClickListener(new ClickHelper.BarClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (bottomBarListener != null) {
                                bottomBarListener.showConsult(role);
                            }
                        }
                    });

            bar.addButton((AppConfig.getInstance().isDashiStyle())
                            ? R.drawable.live_dashi_room_bottom_bar_more_btn : R.drawable.live_room_bottom_bar_more_btn_video,
                            R.id.live_room_bottom_bar_more_btn)
                    .setOnClickListener(new ClickHelper.BarClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (bottomBarListener != null) {
                                bottomBarListener.showSetting(role);
                            }
                        }
                    });
        }
        // 麦克风开关按钮
        micButton = bar.addButton(R.drawable.live_room_bottom_bar_enable_mic_btn_selector_video,
                R.id.live_room_bottom_bar_enable_mic_btn);
        // The mic tap asks the listener for consult access; the returned stream is bound to the
        // lifecycle provider so the subscription ends with it.
        micButton.setOnClickListener(new ClickHelper.BarClickListener() {
            @Override
            public void onViewClick(View v) {
                if (bottomBarListener != null) {
                    bottomBarListener.checkConsultAccess(role)
                            .compose(RxLifecycleUtil.bindToLifecycle(getLifecycleProvider()))
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean success) throws Exception {
                                    new StringBuilder()
                                            .append("切换麦克风开关: ")
                                            .append(success ? "成功" : "失败");
                                }
                            });
                }
            }
        });
        // 打赏按钮
        ImageView rewardButton = createRewardButton(bar.getItemLayoutParams());
        // The reward button is built from the bar's item layout params and added as a custom view
        // under the reward id; tapping it asks the listener for the reward panel.
        bar.addCustomView(rewardButton, R.id.live_room_bottom_bar_reward_btn);
        rewardButton.setOnClickListener(new ClickHelper.BarClickListener() {
            @Override
            public void onViewClick(View v) {
                if (bottomBarListener != null) {
                    bottomBarListener.showReward(role);
                }
            }
        });
    }

    @Override
    @NonNull
    public UserRoleEnum getRole() {
        return role;
    }

    @Override
    public void onFlagsChanged(@NonNull BottomBarFlags flags) {
        // The flags' visibility drives the mic button's selected state, which its selector
        // drawable shows; calls made before addBarButtons skip the update.
        boolean right = flags.isVisible();
        if (micButton != null) {
            micButton.setSelected(right);
        }
    }
}
