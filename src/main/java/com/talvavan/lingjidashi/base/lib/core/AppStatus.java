package com.talvavan.lingjidashi.base.lib.core;

/**
 * Where the user is in the app for this run: whether the home screen shows its live tab (the home
 * page sets it as its tabs change).
 */
public final class AppStatus {

    private static final AppStatus INSTANCE = new AppStatus();

    private volatile boolean liveTab;

    private AppStatus() {
    }

    public static AppStatus getInstance() {
        return INSTANCE;
    }

    public boolean isLiveTab() {
        return liveTab;
    }

    public void setLiveTab(boolean liveTab) {
        this.liveTab = liveTab;
    }
}
