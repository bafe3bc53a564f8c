/*
 * Builds the live room bottom bar in consult mode on top of AbstractRoomBottomState: it adds a
 * shop-cart icon, a consult button, a more button and a reward icon, and widens the bar while the
 * microphone is off. Each click is handed to bottomBarListener, when one is set, together with the
 * role given to setRole, so setRole should run before the bar can be tapped.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarView;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import oms.mmc.util.ScreenUtil;

public class ConsultBottomBarState extends AbstractRoomBottomState {

    /**
     * Stays null until setRole is called, and is passed on unchanged to every listener call and to
     * getRole.
     */
    private UserRoleEnum role;

    // 是否为视频房
    private boolean isVideoRoom() {
        // Reads the room manager's loading flag anew on each call, so the icon chosen follows its
        // value when the buttons are built.
        return LiveRoomManager.getInstance().isLoading();
    }

    public void setRole(UserRoleEnum role) {
        this.role = role;
    }

    @Override
    protected void addShopCart() {
        super.addShopCart();

        // The container's item layout params are turned into a 32dp square with no top margin
        // before the icon takes them.
        RelativeLayout.LayoutParams params = getBarContainer().getItemLayoutParams();
        params.topMargin = 0;
        params.height = DensityUtils.dip2px(getContext(), 32.0F);
        params.width = DensityUtils.dip2px(getContext(), 32.0F);

        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        // The Dashi app config gets its own cart drawable, and any other config gets the generic
        // one.
        imageView.setImageResource(AppConfig.getInstance().isDashi()?R.drawable.live_dashi_room_shop_car_icon : R.drawable.live_room_shop_car_icon);
        getBarContainer().addItemView(imageView, R.id.live_room_bottom_bar_shopcart);
        // A tap records the tracking event first, then asks the listener to show the cart for the
        // current role.
        imageView.setOnClickListener(new SafeClick.OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                LiveRoomTracker.trackBottomChatShow();
                if (bottomBarListener != null) bottomBarListener.showShopCart(role);
            }
        });
        // The icon is added even when the cart is hidden, only marked GONE, so it keeps its id in
        // the container but takes no space.
        if (!isShopCartVisible()) imageView.setVisibility(View.GONE);
    }

    @Override
    protected int getBarWidth() {
        // With the mic off, 40dp is added to the base width; on a density 3.0 screen that is about
        // 120 extra pixels.
        return LiveRoomManager.getInstance().isMicOn() ? super.getBarWidth() :
                super.getBarWidth() + ScreenUtil.dip2px(getContext(), 40.0F);
    }

    @Override
    protected void addButtons(DynamicBar dynamicBar) {
        // The consult button is registered under the share-button id, and clicking it opens the
        // consult view for the role.
        dynamicBar.addButton(
                AppConfig.getInstance().isDashi()  ? R.drawable.live_dashi_room_bottom_bar_consult: isVideoRoom() ? R.drawable.live_room_bottom_bar_consult_video : R.drawable.live_room_bottom_bar_consult_video,
                R.id.live_room_bottom_bar_share_btn
        ).setOnClickListener(new SafeClick.OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (bottomBarListener != null) bottomBarListener.showConsult(role);
            }
        });
        dynamicBar.addButton(
                AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_bottom_bar_more_btn : isVideoRoom() ? R.drawable.live_room_bottom_bar_more_btn_video : R.drawable.live_room_bottom_bar_more_btn_video,
                R.id.live_room_bottom_bar_more_btn
        ).setOnClickListener(new SafeClick.OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (bottomBarListener != null) bottomBarListener.showSetting(role);
            }
        });
        // The reward entry is built from the bar's item layout params and added as an icon view
        // rather than through addButton.
        ImageView rewardView = createRewardIcon(dynamicBar.getItemLayoutParams());
        dynamicBar.addIconView(rewardView, R.id.live_room_bottom_bar_reward_btn);
        rewardView.setOnClickListener(new SafeClick.OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (bottomBarListener != null) bottomBarListener.showGiftEntry(role);
            }
        });
    }

    @Override
    public void setBottomBar(BottomBarView bottomBar) {
    }

    @Override
    public UserRoleEnum getRole() {
        return role;
    }


}
