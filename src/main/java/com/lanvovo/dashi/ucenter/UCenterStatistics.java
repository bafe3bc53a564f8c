package com.lanvovo.dashi.ucenter;

import android.content.Context;

/**
 * Statistics of the teacher home page.
 */
public class UCenterStatistics {

    public static void trackDynamicPost() {
        UcenterNavigator.track("ucenter_dynamic_post", null);
    }

    public static void trackFansGroupClick(Context context, String teacherId) {
        UcenterNavigator.track("ucenter_fans_group_click", teacherId);
    }

    public static void trackCall(Context context, String teacherId) {
        UcenterNavigator.track("ucenter_call", teacherId);
    }

    public static void trackInfoExpand(Context context, String teacherId) {
        UcenterNavigator.track("ucenter_info_expand", teacherId);
    }

    public static void trackInfoCollapse(Context context, String teacherId) {
        UcenterNavigator.track("ucenter_info_collapse", teacherId);
    }

    public static void trackEnterLiveRoom(Context context, String teacherId) {
        UcenterNavigator.track("ucenter_enter_live_room", teacherId);
    }

    public static void trackServiceBuy(Context context, String serviceId) {
        UcenterNavigator.track("ucenter_service_buy", serviceId);
    }
}
