package com.lanvovo.dashi.home;

import com.talvavan.lingjidashi.base.lib.base.SpUtil;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * Per-user values of the home that are kept on the device: the free heart beats (invitations of
 * the heart-beat match) the user has left.
 */
public final class UserInfoUtil {

    private static final String KEY_HEART_BEAT_FREE_COUNT = "heart_beat_free_count_";

    private UserInfoUtil() {
    }

    public static int getHeartBeatFreeCount() {
        return SpUtil.getInt(KEY_HEART_BEAT_FREE_COUNT + UserCenter.getUid(), 0);
    }

    public static void setHeartBeatFreeCount(int count) {
        SpUtil.putInt(KEY_HEART_BEAT_FREE_COUNT + UserCenter.getUid(), count);
    }
}
