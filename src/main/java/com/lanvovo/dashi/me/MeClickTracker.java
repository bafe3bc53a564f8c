package com.lanvovo.dashi.me;

import android.app.Activity;
import android.view.View;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

/**
 * Click statistics of the mine tab header.
 */
public class MeClickTracker {

    public static void trackAvatarClick(View view) {
        EventTracker.onEvent("my_user_center", "\u6211\u7684_\u4e2a\u4eba\u4e3b\u9875");
    }

    public static void trackMallClick(Activity activity) {
        EventTracker.onEvent("my_points_mall", "\u6211\u7684_\u79ef\u5206\u5546\u57ce");
    }
}
