package com.lanvovo.dashi.home;

import com.talvavan.lingjidashi.base.lib.base.BaseAppState;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;

/**
 * Asks the home screen to load again what a received new-comer gift changes: the user's status
 * (no longer a new user once the gift is taken) and the live tab's list.
 */
public final class HomeRefresher {

    static final String ACTION_REFRESH_LIVE_TAB_LIST = "action_refresh_dashi_live_tab_list";

    private HomeRefresher() {
    }

    public static void refreshNewComerState() {
        BaseAppState.refreshUserStatus();
    }

    public static void refreshHomeTab() {
        AppBroadcastManager.post(ACTION_REFRESH_LIVE_TAB_LIST);
    }
}
