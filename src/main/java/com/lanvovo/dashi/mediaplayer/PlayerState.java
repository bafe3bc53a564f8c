package com.lanvovo.dashi.mediaplayer;

/**
 * A player's state as its listeners see it: the status reached, the event that brought it, and
 * whether a start was a resume after a pause.
 */
public class PlayerState {

    private final PlayerStatusEnum status;
    private final PlayerEvent event;
    private final boolean resumed;

    private PlayerState(PlayerStatusEnum status, PlayerEvent event, boolean resumed) {
        this.status = status;
        this.event = event;
        this.resumed = resumed;
    }

    public static PlayerState started(PlayerEvent event) {
        return new PlayerState(PlayerStatusEnum.STARTED, event, false);
    }

    public static PlayerState resumed(PlayerEvent event) {
        return new PlayerState(PlayerStatusEnum.STARTED, event, true);
    }

    public static PlayerState paused(PlayerEvent event) {
        return new PlayerState(PlayerStatusEnum.PAUSED, event, false);
    }

    public static PlayerState stopped(PlayerEvent event) {
        return new PlayerState(PlayerStatusEnum.STOPPED, event, false);
    }

    public static PlayerState completed(PlayerEvent event) {
        return new PlayerState(PlayerStatusEnum.COMPLETED, event, false);
    }

    /**
     * The item is being prepared; the loading indicator shows.
     */
    public static PlayerState ofLoading(PlayerEvent event) {
        return new PlayerState(PlayerStatusEnum.INITIALIZED, event, false);
    }

    /**
     * The item could not be played; the player has stopped.
     */
    public static PlayerState ofError(PlayerEvent event) {
        return new PlayerState(PlayerStatusEnum.STOPPED, event, false);
    }

    /**
     * Whether the loading indicator is visible.
     */
    public boolean isVisible() {
        return status == PlayerStatusEnum.INITIALIZED;
    }

    public PlayerStatusEnum getStatus() {
        return status;
    }

    public PlayerEvent getEvent() {
        return event;
    }

    public boolean isPlaying() {
        return status == PlayerStatusEnum.STARTED;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isPaused() {
        return status == PlayerStatusEnum.PAUSED;
    }

    public boolean isStopped() {
        return status == PlayerStatusEnum.STOPPED;
    }

    public boolean isCompleted() {
        return status == PlayerStatusEnum.COMPLETED;
    }
}
