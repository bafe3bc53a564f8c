package com.talvavan.lingjidashi.base.lib.core;

/**
 * 直播间座位相关的应用设置：第一个麦位上座后是否锁住上座入口；自己没有头像时用的头像
 */
public final class AppHelper {

    private static final String KEY_SEAT_UP_LOCKED = "app_seat_up_locked";

    private AppHelper() {
    }

    public static boolean isSeatUpLocked() {
        return PreferenceHelper.getInstance().getBoolean(KEY_SEAT_UP_LOCKED, false);
    }

    public static void setSeatUpLocked(boolean locked) {
        PreferenceHelper.getInstance().putBoolean(KEY_SEAT_UP_LOCKED, locked);
    }

    /**
     * The current user's account avatar.
     */
    public static String getDefaultAvatar() {
        return UserCenter.getAvatar();
    }
}
