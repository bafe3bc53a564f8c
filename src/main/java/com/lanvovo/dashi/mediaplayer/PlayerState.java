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
