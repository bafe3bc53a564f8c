package com.talvavan.lingjidashi.base.lib.base;

import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;

/**
 * 应用范围的状态：是否在直播间里、直播间广告位、看过的直播场数；用户状态需要刷新时发广播。
 */
public final class BaseAppState {

    /**
     * Sent when the current user's status (coins, vip, first consume) should be loaded again.
     */
    public static final String ACTION_REFRESH_USER_STATUS = "action_refresh_user_status";

    private static volatile boolean inLiveRoom;
    private static volatile int liveAdId;
    private static volatile int watchCount;

    private BaseAppState() {
    }

    public static boolean isInLiveRoom() {
        return inLiveRoom;
    }

    /**
     * Entering a room counts one more watched live.
     */
    public static void setInLiveRoom(boolean inRoom) {
        if (inRoom && !inLiveRoom) {
            watchCount++;
        }
        inLiveRoom = inRoom;
    }

    public static int getWatchCount() {
        return watchCount;
    }

    /**
     * The ad position of the live room; 0 until the app configuration gives one.
     */
    public static int getLiveAdId() {
        return liveAdId;
    }

    public static void setLiveAdId(int adId) {
        liveAdId = adId;
    }

    public static void refreshUserStatus() {
        AppBroadcastManager.sendAction(ACTION_REFRESH_USER_STATUS);
    }
}
