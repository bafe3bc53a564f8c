/*
 * Builds the visitor's bottom bar: a reward icon from addBarButtons, plus a shopcart button that
 * initRoomBar adds after the base setup when the "enable_live_service" online flag is true. The
 * input field is also made 40dp narrower than the base width. Clicks go to the listener tagged
 * with the VISITOR role. After the reward button is added, the input is marked forbidden through
 * the interceptor given to the constructor. Mic state updates are ignored.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.view.View;
import android.widget.ImageView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.InputInterceptContainer;
import com.lanvovo.dashi.live.room.widget.bottombar.MicState;
import com.lanvovo.dashi.live.room.widget.bottombar.input.RoomBottomBarComponent;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.listener.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.listener.ThrottleClickListener;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import oms.mmc.util.DensityUtil;

public class VisitorBottomBar extends BaseBottomInputBar {

    private final UserRoleEnum role;
    private RoomBottomBarComponent listener;
    /**
     * Given only to updateForbidden when the bar buttons are built.
     */
    private InputInterceptContainer.InputInterceptor inputContainer;

    public VisitorBottomBar(InputInterceptContainer.InputInterceptor inputContainer) {
        this.inputContainer = inputContainer;
        this.role = UserRoleEnum.VISITOR;
    }

    @Override
    protected void initRoomBar() {
        // The base setup runs first, so getBottomBar returns the bar it set up before the shopcart
        // button is added.
        super.initRoomBar();
        // Passes true as the fallback value for this online config key.
        boolean param = OnlineConfig.getInstance().getBooleanParam("enable_live_service", true);
        if (param) {
            getBottomBar().addBarButton(R.drawable.live_room_bottom_bar_shopcart, R.id.live_room_bottom_bar_shopcart)
                    .setOnClickListener(new ThrottleClickListener() {
                        @Override
                        public void onThrottleClick(View v) {
                            if (listener != null) {
                                listener.onShopcartClick(role);
                            }
                        }
                    });
        }
    }

    /**
     * 重写输入框宽度，在默认宽度的基础上减去40dp
     */
    @Override
    protected int getInputWidth() {
        // For example, with a base width of 1000px on a density 3 screen, 40dp is 120px, giving
        // 880px.
        return super.getInputWidth() - DensityUtil.dp2px(getContext(), 40.0F);
    }

    @Override
    public UserRoleEnum getRole() {
        return role;
    }

    @Override
    public void setListener(RoomBottomBarComponent listeners) {
        this.listener = listeners;
    }

    @Override
    protected void addBarButtons(DynamicBar bottomBar) {
        // 打赏按钮icon
        ImageView rewardBtn = createIconView(bottomBar.getBarContext());
        // The reward button is a plain icon view from createIconView, added with the reward id
        // instead of through addImageButton.
        bottomBar.addButton(rewardBtn, R.id.live_room_bottom_bar_reward_btn);
        rewardBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onRewardClick(role);
                }
            }
        });
        // Runs each time the buttons are built, turning input forbidding on through the stored
        // interceptor.
        updateForbidden(true, inputContainer);
    }

    /**
     * The visitor bar has no mic button, so there is nothing to update.
     */
    @Override
    public void updateMicState(MicState state) {

    }
}
