package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.view.View;
import android.widget.ImageView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

/**
 * The bar a room starts with, before the user's role is known: consult, more and reward, each
 * reported with the role given through setRole.
 */
public class DefaultBottomState extends AbstractRoomBottomState {

    private UserRoleEnum role = UserRoleEnum.NORMAL_USER;

    public void setRole(UserRoleEnum role) {
        this.role = role;
    }

    @Override
    public UserRoleEnum getRole() {
        return role;
    }

    @Override
    protected void addButtons(DynamicBar bar) {
        bar.addButton(R.drawable.live_room_bottom_bar_consult_video, R.id.live_room_bottom_bar_share_btn)
                .setOnClickListener(new SafeClick.OnSafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (bottomBarListener != null) {
                            bottomBarListener.showConsult(role);
                        }
                    }
                });
        bar.addButton(R.drawable.live_room_bottom_bar_more_btn_video, R.id.live_room_bottom_bar_more_btn)
                .setOnClickListener(new SafeClick.OnSafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (bottomBarListener != null) {
                            bottomBarListener.showMore(role);
                        }
                    }
                });
        ImageView rewardView = createRewardIcon(bar.getItemLayoutParams());
        bar.addIconView(rewardView, R.id.live_room_bottom_bar_reward_btn);
        rewardView.setOnClickListener(new SafeClick.OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (bottomBarListener != null) {
                    bottomBarListener.showReward(role);
                }
            }
        });
    }
}
