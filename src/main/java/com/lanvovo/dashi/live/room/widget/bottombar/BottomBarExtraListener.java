package com.lanvovo.dashi.live.room.widget.bottombar;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

/**
 * Clicks on the bar's extra items (the recommended services entry).
 */
public interface BottomBarExtraListener {

    void onRecommendServerClick(UserRoleEnum role);
}
