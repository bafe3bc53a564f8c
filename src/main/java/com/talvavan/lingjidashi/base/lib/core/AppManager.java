package com.talvavan.lingjidashi.base.lib.core;

import android.content.pm.PackageManager;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * What the app can use on this device.
 */
public class AppManager {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** True when WeChat is installed, so its data can be synced. */
    public boolean isWechatAvailable() {
        try {
            ContextProvider.getInstance().getContext().getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
