package com.lanvovo.dashi.livestream;

/**
 * The voice channel of the live room the user is in: leaving it logs out of the engine's room.
 */
public final class LiveStreamClient {

    private static final class Holder {
        private static final LiveStreamClient INSTANCE = new LiveStreamClient();
    }

    public static LiveStreamClient getInstance() {
        return Holder.INSTANCE;
    }

    private LiveStreamClient() {
    }

    /**
     * Leaves the room's voice channel; true when the engine logged out.
     */
    public boolean leaveChannel() {
        return LiveEngine.getInstance().getEngine().logoutRoom();
    }
}
