/*
 * Builds a second bottom-bar group. A share button appears only for a logged-in user, then a more
 * button and a reward button follow. A 40dp shop-cart button is added as an extra view when the
 * online flag "enable_live_service" is on, which is the default. getInputWidth checks the same
 * flag and shrinks the input by 40dp to make room for the cart. Every click passes the delegate
 * the role held at click time.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarCallback;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarListener;
import com.talvavan.lingjidashi.base.lib.listener.SingleClickListener;
import com.talvavan.lingjidashi.base.lib.listener.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import oms.mmc.util.ScreenUtils;

public class ExtendedBottomBarItems extends BaseBottomInputBar{
    /**
     * Null until setUserRole is called. Listeners read it when clicked, so a role set after the
     * bar is built still reaches them.
     */
    private UserRoleEnum userRole;
    private BottomBarListener delegate;

    @Override
    protected void setupViews() {
        super.setupViews();
        // This must use the same key and default as getInputWidth, so that the input shrinks
        // exactly when the cart button is added.
        if (OnlineConfig.getInstance().getBooleanParam("enable_live_service", true)) {
            RelativeLayout.LayoutParams params = getBottomBar().createItemLayoutParams();
            // The cart is a 40dp square with no top margin, matching the 40dp that getInputWidth
            // subtracts.
            params.topMargin = 0;
            params.height = DensityUtils.dp2px(getContext(), 40f);
            params.width = DensityUtils.dp2px(getContext(), 40f);
            ImageButton shopCartButton = new ImageButton(getContext());
            shopCartButton.setLayoutParams(params);
            shopCartButton.setImageResource(R.drawable.live_room_bottom_bar_shopcart);
            getBottomBar().addExtraView(shopCartButton, R.id.live_room_bottom_bar_shopcart);
            // The cart uses a throttled listener, whereas the bar items use SingleClickListener.
            shopCartButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    if (delegate != null) {
                        delegate.onShopCartClick(userRole);
                    }
                }
            });
        }
    }

    @Override
    protected int getInputWidth() {
        // When the flag is off, no cart is added and the base width is kept.
        if (!OnlineConfig.getInstance().getBooleanParam("enable_live_service", true)) {
            return super.getInputWidth();
        }
        // For example, at a density of 3 the input is 120px narrower than the base width.
        return super.getInputWidth() - ScreenUtils.dipToPx(getContext(), 40f);
    }

    @Override
    public UserRoleEnum getUserRole() {
        return userRole;
    }

    public void setUserRole(UserRoleEnum userRole) {
        this.userRole = userRole;
    }

    @Override
    protected void setupBar(DynamicBar bar) {
        // Login is checked once, at setup. A guest's bar holds only the more and reward buttons.
        if (UserCenter.isLogin()) {
            // 游客不显示分享
            bar.addImageItem(R.drawable.live_room_bottom_bar_share_btn, R.id.live_room_bottom_bar_share_btn)
                    .setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            if (delegate != null) {
                                delegate.onShareClick(userRole);
                            }
                        }
                    });
        }
        bar.addImageItem(R.drawable.live_room_bottom_bar_more_btn, R.id.live_room_bottom_bar_more_btn)
                .setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (delegate != null) {
                            delegate.onMoreClick(userRole);
                        }
                    }
                });
        // Built and wired the same way as the reward button of the common group, under the same
        // id.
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
        // Replaces any earlier delegate. Passing null makes every click, the cart's included, do
        // nothing.
        this.delegate = delegate;
    }

    @Override
    public void setListener(BottomBarCallback listener) {
    }
}
