package com.lanvovo.dashi.live;

import com.talvavan.lingjidashi.base.lib.utils.KVUtil;
import com.tencent.mmkv.MMKV;

/**
 * Live module settings: the one-time tips (follow, PK, welfare guide, free gift) are kept in MMKV;
 * the state of the room the user is in (room id and uid, in the room, outgoing call, paid seat) is
 * kept for this process only.
 */
public final class LiveSettings {
    private static final String KEY_FOLLOW_TIP_SHOWN = "live_follow_tip_shown";
    private static final String KEY_SHOW_WELFARE_GUIDE = "live_show_welfare_guide";
    private static final String KEY_SHOW_PK_TIP = "live_show_pk_tip";
    private static final String KEY_FREE_GIFT_TIP_TIME = "live_free_gift_tip_time";
    private static final String KEY_FREE_GIFT_TIP_DISABLED = "live_free_gift_tip_disabled";
    private static final String KEY_PAY_CHANNEL = "live_pay_channel";

    private static String currentRoomId;
    private static String currentRoomUid;
    private static boolean inLiveRoom;
    private static boolean outGoingCall;
    private static boolean paidSeatUser;

    private LiveSettings() {
    }

    private static MMKV getStore() {
        return MMKV.mmkvWithID("dashi_live", MMKV.MULTI_PROCESS_MODE);
    }

    public static boolean isFollowTipShown() {
        return KVUtil.getBoolean(getStore(), KEY_FOLLOW_TIP_SHOWN, false);
    }

    public static void setFollowTipShown() {
        KVUtil.putBoolean(getStore(), KEY_FOLLOW_TIP_SHOWN, true);
    }

    public static boolean isShowWelfareGuide() {
        return KVUtil.getBoolean(getStore(), KEY_SHOW_WELFARE_GUIDE, false);
    }

    public static void setShowWelfareGuide(boolean show) {
        KVUtil.putBoolean(getStore(), KEY_SHOW_WELFARE_GUIDE, show);
    }

    /** The PK tip is shown until setShowPkTip(false). */
    public static boolean isShowPkTip() {
        return KVUtil.getBoolean(getStore(), KEY_SHOW_PK_TIP, true);
    }

    public static void setShowPkTip(boolean show) {
        KVUtil.putBoolean(getStore(), KEY_SHOW_PK_TIP, show);
    }

    public static boolean isFreeGiftTipDisabled() {
        return KVUtil.getBoolean(getStore(), KEY_FREE_GIFT_TIP_DISABLED, false);
    }

    /** Milliseconds of the last free-gift exit tip, 0 when never shown. */
    public static long getFreeGiftTipTime() {
        return KVUtil.getLong(getStore(), KEY_FREE_GIFT_TIP_TIME, 0L);
    }

    public static void setFreeGiftTipTime(long time) {
        KVUtil.putLong(getStore(), KEY_FREE_GIFT_TIP_TIME, time);
    }

    public static String getPayChannel() {
        return KVUtil.getString(getStore(), KEY_PAY_CHANNEL, "");
    }

    public static String getCurrentRoomId() {
        return currentRoomId;
    }

    public static void setCurrentRoomId(String roomId) {
        currentRoomId = roomId;
    }

    public static String getCurrentRoomUid() {
        return currentRoomUid;
    }

    public static void setCurrentRoomUid(String uid) {
        currentRoomUid = uid;
    }

    public static boolean isInLiveRoom() {
        return inLiveRoom;
    }

    public static void setInLiveRoom(boolean in) {
        inLiveRoom = in;
    }

    public static boolean isOutGoingCall() {
        return outGoingCall;
    }

    public static void setOutGoingCall(boolean outGoing) {
        outGoingCall = outGoing;
    }

    public static boolean isPaidSeatUser() {
        return paidSeatUser;
    }

    public static void setPaidSeatUser(boolean paid) {
        paidSeatUser = paid;
    }
}
