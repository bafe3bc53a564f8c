package com.lanvovo.dashi.live.room.widget.bottombar.state;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

/**
 * The bar of a user in the audience: consult, more, reward and the shop cart.
 */
public class NormalUserBottomBarState extends ConsultBottomBarState {

    /**
     * The role the bar's clicks report.
     */
    public void init(UserRoleEnum role) {
        setRole(role);
    }
}
