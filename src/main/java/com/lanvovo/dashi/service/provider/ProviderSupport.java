package com.lanvovo.dashi.service.provider;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Shared steps of the module services: routing and finding a module's fragment.
 */
final class ProviderSupport {

    private ProviderSupport() {
    }

    /**
     * The class name when the class is part of the running app, else null (the module is not in
     * the build, so its tab or page is absent).
     */
    static String presentClass(String className) {
        try {
            Class.forName(className, false, ProviderSupport.class.getClassLoader());
            return className;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static void navigate(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }
}
