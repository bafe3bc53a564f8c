package com.talvavan.lingjidashi.base.lib.core;

/**
 * Feature switches read by pages that offer sharing.
 */
public final class AppFeatures {

    private AppFeatures() {
    }

    /**
     * Sharing goes through the same third-party platforms as third-party login, so it is hidden
     * whenever those are turned off.
     */
    public static boolean isShareHidden() {
        return !AppConfig.getInstance().isThirdLoginEnabled();
    }
}
