package com.lanvovo.dashi.home.live;

import com.lanvovo.dashi.service.home.LiveCurrentModel;

/**
 * Keeps the live room the user is in (or minimized), for the home's centre button and the
 * home service.
 */
public class LiveManager {

    private static final LiveManager INSTANCE = new LiveManager();

    private volatile LiveCurrentModel currentLive;

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    public LiveCurrentModel getCurrentLive() {
        return currentLive;
    }

    /**
     * Null clears it (the live was stopped).
     */
    public void setCurrentLive(LiveCurrentModel currentLive) {
        this.currentLive = currentLive;
    }
}
