package com.lanvovo.dashi.service.register;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Creates the app's ARouter services when the home opens, so each one is initialised (ARouter
 * calls init on first use) before a push, a notification or an action needs it.
 */
public final class ServiceRegister {

    private static final String[] SERVICES = {
            "/homes/main", "/logins/main", "/lives/main", "/answers/main", "/messages/main",
            "/mines/main", "/calls/main", "/ucenters/main", "/topics/main"
    };

    private ServiceRegister() {
    }

    public static void register(Activity activity) {
        for (String path : SERVICES) {
            ARouter.getInstance().build(path).navigation(activity);
        }
    }
}
