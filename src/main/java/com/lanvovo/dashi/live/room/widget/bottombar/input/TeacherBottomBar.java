/*
 * Builds the teacher's bottom bar in a live room on top of BaseBottomInputBar. addBarButtons fills
 * a DynamicBar with image buttons for share (only when the share feature flag is on), more,
 * recommend server, reward and mic. Each click goes to the RoomBottomBarComponent given through
 * setListener, tagged with the TEACHER role, and clicks made before a listener is set do nothing.
 * The mic button is kept in a field so updateMicState can show the mic state later, which needs
 * addBarButtons to have run first.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.view.View;
import android.widget.ImageButton;

import com.lanvovo.dashi.live.LiveTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.bottombar.MicState;
import com.lanvovo.dashi.live.room.widget.bottombar.input.RoomBottomBarComponent;
import com.talvavan.lingjidashi.base.lib.config.FeatureConfig;
import com.talvavan.lingjidashi.base.lib.listener.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import io.reactivex.functions.Consumer;

public class TeacherBottomBar extends BaseBottomInputBar {

    /**
     * Fixed to TEACHER by the constructor and passed with every listener call, so one component
     * can tell which role's bar fired.
     */
    private final UserRoleEnum role;
    /**
     * Null until addBarButtons creates the mic button.
     */
    private ImageButton micButton;
    /**
     * May stay null, which is why every click handler checks it before calling.
     */
    private RoomBottomBarComponent listener;

    public TeacherBottomBar() {
        this.role = UserRoleEnum.TEACHER;
    }

    @Override
    public UserRoleEnum getRole() {
        return role;
    }

    @Override
    public void setListener(RoomBottomBarComponent listener) {
        this.listener = listener;
    }

    @Override
    protected void addBarButtons(DynamicBar bottomBar) {
        // With the flag off, the bar gets only the four remaining buttons and no share tracking
        // happens.
        if (FeatureConfig.getInstance().isShareEnabled()) {
            bottomBar.addImageButton(R.drawable.live_room_bottom_bar_share_btn, R.id.live_room_bottom_bar_share_btn)
                    .setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            // Tracking runs before the listener check, so share clicks are counted
                            // even when no listener is set.
                            LiveTracker.trackShareClick(getContext());
                            if (listener != null) {
                                listener.onShareClick(role);
                            }
                        }
                    });
        }

        bottomBar.addImageButton(R.drawable.live_room_bottom_bar_more_btn, R.id.live_room_bottom_bar_more_btn)
                .setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (listener != null) {
                            listener.onMoreClick(role);
                        }
                    }
                });

        bottomBar.addImageButton(R.drawable.live_room_bottom_bar_recommend_server_btn, R.id.live_room_bottom_bar_recommend_server_btn)
                .setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (listener != null) {
                            listener.onRecommendServerClick(role);
                        }
                    }
                });

        bottomBar.addImageButton(R.drawable.live_room_bottom_bar_reward_btn2, R.id.live_room_bottom_bar_reward_btn)
                .setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (listener != null) {
                            listener.onRewardClick(role);
                        }
                    }
                });

        // The returned button is kept so its selected state can be changed outside this method.
        micButton = bottomBar.addImageButton(R.drawable.live_room_bottom_bar_enable_mic_btn_selector, R.id.live_room_bottom_bar_enable_mic_btn);
        micButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    // toggleMic yields a Boolean result, and the subscription is bound through
                    // RxLifecycleUtil to this bar's lifecycle owner, so it does not outlive the
                    // bar.
                    listener.toggleMic(role)
                            .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean enable) throws Exception {
                                    String message = "切换麦克风开关: " + (enable ? "成功" : "失败");
                                }
                            });
                }
            }
        });
    }

    @Override
    protected boolean shouldShowMic() {
        // The teacher bar always asks the base class for the mic.
        return true;
    }

    @Override
    public void updateMicState(MicState state) {
        boolean micEnable = state.isMicEnabled();
        // Selected means the mic is on; this throws if it runs before addBarButtons has set
        // micButton.
        micButton.setSelected(micEnable);
    }

    /**
     * 老师端，不显示工具箱
     */
    @Override
    protected void postToolboxEvent(int count) {
        // Whatever count arrives, the base class always receives 0.
        super.postToolboxEvent(0);
    }
}
