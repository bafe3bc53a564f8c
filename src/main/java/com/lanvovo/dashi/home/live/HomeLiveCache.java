package com.lanvovo.dashi.home.live;

import com.lanvovo.dashi.service.home.LiveCurrentModel;

/**
 * Read access of the home screen to the current live, as kept by {@link LiveManager}.
 */
public class HomeLiveCache {

    private static final HomeLiveCache INSTANCE = new HomeLiveCache();

    public static HomeLiveCache getInstance() {
        return INSTANCE;
    }

    public LiveCurrentModel getCurrentModel() {
        return LiveManager.getInstance().getCurrentLive();
    }
}
