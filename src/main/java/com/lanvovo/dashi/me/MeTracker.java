package com.lanvovo.dashi.me;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

/**
 * Statistics of the mine tab.
 */
public class MeTracker {

    public static void trackSettingClick(Activity activity) {
        EventTracker.onEvent("my_setting", "\u6211\u7684_\u8bbe\u7f6e");
    }
}
