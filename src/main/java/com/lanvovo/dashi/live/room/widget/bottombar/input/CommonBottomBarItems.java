/*
 * Builds the buttons of one bottom-bar group: camera, gallery, the pai pan button when not in full
 * screen, and a reward button, added to the bar in that order. Each click is passed to the
 * delegate along with the role that was read once when the object was built. Until setDelegate is
 * called, clicks do nothing.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.view.View;
import android.widget.ImageView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.RoomRoleHolder;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarCallback;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarListener;
import com.talvavan.lingjidashi.base.lib.listener.SingleClickListener;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

public class CommonBottomBarItems extends BaseBottomInputBar {
    private BottomBarListener delegate;
    /**
     * Copied from the holder in the constructor, so a later role change in the holder does not
     * reach these buttons.
     */
    private final UserRoleEnum userRole;

    public CommonBottomBarItems(RoomRoleHolder roomRoleHolder) {
        super();
        userRole = roomRoleHolder.getUserRole();
    }

    @Override
    public UserRoleEnum getUserRole() {
        return userRole;
    }

    @Override
    protected void setupBar(DynamicBar bar) {
        bar.addImageItem(R.drawable.live_room_bottom_bar_camera_btn, R.id.live_room_bottom_bar_camera_btn)
                .setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The delegate stays null until setDelegate is called, and a click before
                        // then is dropped.
                        if (delegate != null) {
                            delegate.onCameraClick(userRole);
                        }
                    }
                });
        bar.addImageItem(R.drawable.live_room_bottom_bar_gallery_btn, R.id.live_room_bottom_bar_gallery_btn)
                .setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (delegate != null) {
                            delegate.onGalleryClick(userRole);
                        }
                    }
                });
        // In full screen the bar therefore holds three items (camera, gallery, reward) instead of
        // four.
        if (!fullScreen) {
            // 非全屏下，用户才显示排盘
            bar.addImageItem(R.drawable.live_room_bottom_bar_pai_pan_btn, R.id.live_room_bottom_bar_pai_pan_btn)
                    .setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            if (delegate != null) {
                                delegate.onPaiPanClick(userRole);
                            }
                        }
                    });
        }
        // Unlike the other buttons, the reward button is an ImageView built from the bar's item
        // layout params and attached under its id. Its listener is set after it is added.
        ImageView imageView = toImageView(bar.createItemLayoutParams());
        bar.addItemView(imageView, R.id.live_room_bottom_bar_reward_btn);
        imageView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (delegate != null) {
                    delegate.onRewardClick(userRole);
                }
            }
        });
    }

    @Override
    public void setDelegate(BottomBarListener delegate) {
        // Replaces any earlier delegate. Passing null silences every button in this group.
        this.delegate = delegate;
    }

    @Override
    public void setListener(BottomBarCallback listener) {
    }
}
