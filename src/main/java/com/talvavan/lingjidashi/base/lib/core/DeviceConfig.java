package com.talvavan.lingjidashi.base.lib.core;

import android.content.Context;
import android.content.res.Configuration;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceConfig {

    private DeviceConfig() {
    }

    /**
     * A tablet: the screen is of the large size class or bigger.
     */
    public static boolean isTablet() {
        Context context = ContextProvider.getInstance().getContext();
        if (context == null) {
            return false;
        }
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
