package com.lanvovo.dashi.livestream.business;

/**
 * Hands the voice seat state ({@link LiveStreamStatus}: 1000 idle, 1001 stopped, 1002 paused) to
 * whoever reads it.
 */
public final class LiveStreamManager {

    private static final class Holder {
        private static final LiveStreamManager INSTANCE = new LiveStreamManager();
    }

    public static LiveStreamManager getInstance() {
        return Holder.INSTANCE;
    }

    private LiveStreamManager() {
    }

    public void notifyState(int state) {
        LiveStreamStatus.getInstance().setStatus(state);
    }

    public int getState() {
        return LiveStreamStatus.getInstance().getStatus();
    }
}
