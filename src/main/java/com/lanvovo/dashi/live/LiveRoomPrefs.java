package com.lanvovo.dashi.live;

import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.utils.KVUtil;
import com.tencent.mmkv.MMKV;

/**
 * Per-user choices in the live room: the paid-call tip (once per host uid) and the talk consent.
 */
public final class LiveRoomPrefs {
    private static final String KEY_PAID_CALL_TIP = "live_room_paid_call_tip_";
    private static final String KEY_TALK_ENABLED = "live_room_talk_enabled";

    private LiveRoomPrefs() {
    }

    private static MMKV getStore() {
        return MMKV.mmkvWithID("dashi_live_room", MMKV.MULTI_PROCESS_MODE);
    }

    public static boolean shouldShowPaidCallTip(String hostUid) {
        return KVUtil.getBoolean(getStore(), KEY_PAID_CALL_TIP + hostUid, true);
    }

    public static void setShowPaidCallTip(String hostUid, boolean show) {
        KVUtil.putBoolean(getStore(), KEY_PAID_CALL_TIP + hostUid, show);
    }

    public static boolean isTalkEnabled() {
        return KVUtil.getBoolean(getStore(), KEY_TALK_ENABLED, false);
    }

    public static void setTalkEnabled(boolean enabled) {
        KVUtil.putBoolean(getStore(), KEY_TALK_ENABLED, enabled);
    }

    /** Whether the logged-in user is the host of the room the user is in. */
    public static boolean isSelfRoom() {
        String roomUid = LiveSettings.getCurrentRoomUid();
        return !TextUtils.isEmpty(roomUid) && roomUid.equals(UserCenter.getUid());
    }
}
