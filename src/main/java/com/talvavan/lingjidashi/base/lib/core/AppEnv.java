package com.talvavan.lingjidashi.base.lib.core;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * 运行环境: 应用的 Context, 以及受限模式下是否仍放行(调试包放行)
 */
public class AppEnv {

    public static Context getContext() {
        return ContextProvider.get().getContext();
    }

    public static boolean isAllowed() {
        return AppConfig.getInstance().isDebug();
    }
}
