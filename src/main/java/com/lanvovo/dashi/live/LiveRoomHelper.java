package com.lanvovo.dashi.live;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

/**
 * 直播间的小工具：房间热度计数的清理，上麦邀请接受/拒绝后的提示
 */
public final class LiveRoomHelper {

    private static final String PREFS = "live_room_heats";

    private LiveRoomHelper() {
    }

    private static String heatsKey(String roomId, String hostUid) {
        return roomId + "_" + hostUid;
    }

    /**
     * Drops the heats counted for this room and host, so the next visit starts from zero.
     */
    public static void clearHeatsCounter(Context context, String roomId, String hostUid) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sp.edit().remove(heatsKey(roomId, hostUid)).apply();
    }

    public static void showSeatToast(Context context, String roomId) {
        if (context != null) {
            ToastUtil.showToast(context, context.getString(R.string.live_room_seat_invite_accepted));
        }
    }

    public static void showSeatRefuseToast(Context context, String roomId) {
        if (context != null) {
            ToastUtil.showToast(context, context.getString(R.string.live_room_seat_invite_refused));
        }
    }
}
