package com.lanvovo.dashi.live.room.im.message.handler;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;

/**
 * 关闭某个界面的全部实例（交给 ActivityProvider）
 */
final class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();

    private AppActivityManager() {
    }

    static AppActivityManager getActivityManager() {
        return INSTANCE;
    }

    void finishActivity(Class<? extends Activity> activityClass) {
        ActivityProvider.getInstance().finishActivity(activityClass);
    }
}
