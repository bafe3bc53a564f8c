package com.talvavan.lingjidashi.base.lib.core;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * The app's view of the device it runs on.
 */
public final class AppCore {

    private static final AppCore INSTANCE = new AppCore();

    private AppCore() {
    }

    public static AppCore getInstance() {
        return INSTANCE;
    }

    /**
     * A pad: the smallest screen width is at least 600dp.
     */
    public boolean isPad() {
        Context context = ContextProvider.getInstance().getContext();
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
