package com.lanvovo.dashi.live;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

import java.util.HashMap;

/**
 * 上座邀请的打点
 */
public final class LiveSeatHelper {

    private LiveSeatHelper() {
    }

    /**
     * An invitation to a seat arrived for this user.
     */
    public static void trackInviteApply(String applyId) {
        HashMap<String, String> params = EventTracker.createParams(1);
        params.put("apply_id", applyId);
        EventTracker.onEvent("live_room_invite_apply", "直播间-收到上座邀请", params);
    }
}
