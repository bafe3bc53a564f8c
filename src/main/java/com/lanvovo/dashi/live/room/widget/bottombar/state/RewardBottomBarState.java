/*
 * Builds the live room bottom bar for the reward state, using the role read once from the
 * UserRoleState at construction. addButtons removes the shop cart, adds one reward button that
 * opens the gift entry, and then marks the state ready. addShopCart builds a 40dp cart icon only
 * while the mic is on, and the bar is made 40dp narrower than the base width.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarListener;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.PreferenceHelper;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import oms.mmc.util.ScreenUtil;

public class RewardBottomBarState extends AbstractRoomBottomState {

    /**
     * Fixed at construction, so every listener call reports the same role for the life of this
     * state.
     */
    private final UserRoleEnum role;

    public RewardBottomBarState(final UserRoleState userRoleState) {
        this.role = userRoleState.getRole();
    }

    @Override
    protected void addShopCart() {
        super.addShopCart();
        // This preference is written on every call, before the mic check, so it is set to true
        // even when no cart icon is built.
        PreferenceHelper.getInstance().putBoolean("enable_live_service", true);
        // Returns early while the mic is off, so the cart icon exists only with the mic on.
        if (!LiveRoomManager.getInstance().isMicOn() || !LiveRoomManager.getInstance().isMicOn()) {
            return;
        }

        // The cart here is a 40dp square with no top margin, built from the container's item
        // params.
        final RelativeLayout.LayoutParams params = getBarContainer().getItemLayoutParams();
        params.topMargin = 0;
        params.height = DensityUtils.dip2px(getContext(), 40.0F);
        params.width = DensityUtils.dip2px(getContext(), 40.0F);

        final ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        imageView.setImageResource(AppConfig.getInstance().isDashi()?R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon);
        getBarContainer().addItemView(imageView, R.id.live_room_bottom_bar_shopcart);
        imageView.setOnClickListener(new SafeClick.OnSafeClickListener() {
            @Override
            public void onSafeClick(final View v) {
                LiveRoomTracker.trackBottomChatShow();
                if (bottomBarListener != null) { bottomBarListener.showShopCart(role);}
            }
        });
    }

    @Override
    protected int getBarWidth() {
        // On a density 2.0 screen this takes about 80 pixels off the base bar width.
        return super.getBarWidth() - ScreenUtil.dip2px(getContext(), 40.0F);
    }

    @Override
    protected void addButtons(final DynamicBar dynamicBar) {
        // The cart is cleared before the reward button goes in.
        removeShopCart();
        dynamicBar.addButton(AppConfig.getInstance().isDashi()?R.drawable.live_dashi_room_bottom_bar_reward_btn : R.drawable.live_room_bottom_bar_reward_btn,
                R.id.live_room_bottom_bar_reward_btn).setOnClickListener(new SafeClick.OnSafeClickListener() {
                    @Override
                    public void onSafeClick(final View v) {
                        if (bottomBarListener != null) { bottomBarListener.showGiftEntry(role);}
                    }
                }
        );
        // The state is marked ready only after the reward button and its click handler are in
        // place.
        setReady(true);
    }

    @Override
    public UserRoleEnum getRole() {
        return role;
    }
}
