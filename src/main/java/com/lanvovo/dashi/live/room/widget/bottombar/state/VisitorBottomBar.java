/*
 * Builds the bottom bar for a visitor, whose role is fixed to VISITOR and passed to each listener
 * call. initEntries adds a shop cart button when the online config flag enable_live_service is on,
 * and addButtons adds consult, more and reward entries. Each of these taps reaches the matching
 * bottomBarListener method only when a listener is set. Icons depend on whether AppConfig reports
 * isDashi and, for the more button, on whether LiveRoomManager reports a video room. applyFlags
 * leaves the bar as it is.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.view.View;
import android.widget.ImageView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.widget.InputInterceptContainer;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarFlags;
import com.lanvovo.dashi.live.room.widget.bottombar.DebounceClick;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

/**
 * 游客
 */
public class VisitorBottomBar extends AbstractRoomBottomState {
    
    private final UserRoleEnum role;
    
    private InputInterceptContainer.InterceptListener interceptContainer;
    
    public VisitorBottomBar(InputInterceptContainer.InterceptListener interceptContainer) {
        super();
        this.interceptContainer = interceptContainer;
        role = UserRoleEnum.VISITOR;
    }
    
    /**
     * Asked again on each call, so the room current when the buttons are built decides the icons.
     */
    private boolean isVideoRoom() {
        return LiveRoomManager.getInstance().isVideoRoom();
    }
    
    @Override
    protected void initEntries() {
        // The parent's entries are set up before the cart button is added.
        super.initEntries();
        // The default of true means the cart shows unless the online config turns it off.
        boolean openEnterRoom = OnlineConfig.getInstance()
                                             .getBooleanParam("enable_live_service", true);
        if (openEnterRoom) {
            int iconRes;
            iconRes = AppConfig.getInstance()
                            .isDashi() ? R.drawable.live_dashi_room_shop_car_icon
                    : R.drawable.live_room_shop_car_icon;
            View cartView = getBottomBar().addButton(iconRes,
                                                     R.id.live_room_bottom_bar_shopcart);
            cartView.setOnClickListener(new DebounceClick.DebounceClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (bottomBarListener != null) {
                        bottomBarListener.showShopCart(role);
                    }
                }
            });
        }
    }

    
    @Override
    protected int getLayoutResId() {
        return super.getLayoutResId();
    }
    
    @Override
    protected void addButtons(DynamicBar bottomBar) {
        int consultRes = isVideoRoom() ? R.drawable.live_room_bottom_bar_consult_video
                : R.drawable.live_room_bottom_bar_consult_video;

        // In the dashi app the dashi consult icon is used, otherwise consultRes; the button is
        // registered under the share button id but its tap calls showConsult.
        bottomBar.addIconButton(AppConfig.getInstance()
                                      .isDashi() ? R.drawable.live_dashi_room_bottom_bar_consult
                                        : consultRes, R.id.live_room_bottom_bar_share_btn)
                 .setOnClickListener(new DebounceClick.DebounceClickListener() {
                     @Override
                     public void onDebouncedClick(View v) {
                         if (bottomBarListener != null) {
                             bottomBarListener.showConsult(role);
                         }
                     }
                 });
        // The dashi app gets its own more icon; otherwise the video room check chooses the icon.
        int moreRes = AppConfig.getInstance()
                            .isDashi() ? R.drawable.live_dashi_room_bottom_bar_more_btn
                : (isVideoRoom() ? R.drawable.live_room_bottom_bar_more_btn_video
                                 : R.drawable.live_room_bottom_bar_more_btn_video);
        bottomBar.addIconButton(moreRes, R.id.live_room_bottom_bar_more_btn)
                 .setOnClickListener(new DebounceClick.DebounceClickListener() {
    
                     @Override
                     public void onDebouncedClick(View v) {
                         if (bottomBarListener != null) {
                             bottomBarListener.showMore(role);
                         }
                     }
                 });
        // The reward icon is made by createIconView on the bar's container and then bound under
        // the reward id, rather than added through addIconButton.
        ImageView rewardView = createIconView(bottomBar.getContainer());
    
    
        bottomBar.bindView(rewardView, R.id.live_room_bottom_bar_reward_btn);
        rewardView.setOnClickListener(new DebounceClick.ClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (bottomBarListener != null) {
                    bottomBarListener.showReward(role);
                }
            }
        });
        // Bound last, after every button exists, with the listener given to the constructor.
        bindInterceptContainer(interceptContainer);
    }

    @Override
    public void applyFlags(BottomBarFlags flags) {
    
    }
    
    @Override
    public UserRoleEnum getRole() {
        return role;
    }
    
}
