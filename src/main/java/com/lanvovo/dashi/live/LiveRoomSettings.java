package com.lanvovo.dashi.live;

import com.talvavan.lingjidashi.base.lib.utils.KVUtil;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;

/**
 * Tips of the live room view that are shown once per install (close-mic tip, hello guide) or once
 * a day (follow bubble, stored as the day of the year).
 */
public final class LiveRoomSettings {
    private static final String KEY_CLOSE_MIC_TIP_SHOWN = "live_room_close_mic_tip_shown";
    private static final String KEY_SHOW_HELLO_GUIDE = "live_room_show_hello_guide";
    private static final String KEY_FOLLOW_TIP_DAY = "live_room_follow_tip_day";

    private LiveRoomSettings() {
    }

    private static MMKV getStore() {
        return MMKV.mmkvWithID("dashi_live_room", MMKV.MULTI_PROCESS_MODE);
    }

    public static boolean isCloseMicTipShown() {
        return KVUtil.getBoolean(getStore(), KEY_CLOSE_MIC_TIP_SHOWN, false);
    }

    public static void setCloseMicTipShown() {
        KVUtil.putBoolean(getStore(), KEY_CLOSE_MIC_TIP_SHOWN, true);
    }

    /** The hello guide is shown until setShowHelloGuide(false). */
    public static boolean isShowHelloGuide() {
        return KVUtil.getBoolean(getStore(), KEY_SHOW_HELLO_GUIDE, true);
    }

    public static void setShowHelloGuide(boolean show) {
        KVUtil.putBoolean(getStore(), KEY_SHOW_HELLO_GUIDE, show);
    }

    /** Calendar.DAY_OF_YEAR of the last follow bubble, 0 when never shown. */
    public static long getFollowTipShownDay() {
        return KVUtil.getLong(getStore(), KEY_FOLLOW_TIP_DAY, 0L);
    }

    public static void saveFollowTipShownDay() {
        KVUtil.putLong(getStore(), KEY_FOLLOW_TIP_DAY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }
}
