package com.lanvovo.dashi.livestream.model;

/**
 * The anniversary red-rain event of a room: its state (waiting for enough invites, ready, raining,
 * ended), start time and rain length in seconds, the seconds left before the start, the invites
 * still needed, the progress towards them and the room's popularity.
 */
public class IMAnnualModel extends IIMBaseModel {

    private boolean wait;
    private boolean ready;
    private boolean start;
    private boolean end;
    private boolean invite;
    private long startTime;
    private int playDuration;
    private int duration;
    private int needCount;
    private int progress;
    private long livePopularity;
    private String icon;

    public boolean isWait() {
        return wait;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isStart() {
        return start;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getNeedCount() {
        return needCount;
    }

    public int getProgress() {
        return progress;
    }

    public long getLivePopularity() {
        return livePopularity;
    }

    /** The event badge's picture. */
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
