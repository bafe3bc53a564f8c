package com.lanvovo.dashi.dailyactivity;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

/**
 * Events of the daily activity dialog and the new-user gift dialog.
 */
public final class DailyActivityTracker {

    private DailyActivityTracker() {
    }

    public static void trackOpen() {
        EventTracker.onEvent("daily_activity_dialog_open", "每日活动弹窗_弹出");
    }

    public static void trackShown() {
        EventTracker.onEvent("daily_activity_dialog_click", "每日活动弹窗_点击");
    }

    public static void trackDismiss() {
        EventTracker.onEvent("daily_activity_dialog_close", "每日活动弹窗_关闭");
    }

    public static void trackNewUserOpen() {
        EventTracker.onEvent("new_user_dialog_open", "新人礼包弹窗_弹出");
    }

    public static void trackNewUserDismiss() {
        EventTracker.onEvent("new_user_dialog_close", "新人礼包弹窗_关闭");
    }
}
