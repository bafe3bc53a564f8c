package com.lanvovo.dashi.livestream.model;

/**
 * A message of a live room: the room's pb (gift packet) changed state. state 0: none, 1: counting
 * down (seconds left in time), 2: ready to be received.
 */
public class IMPbStateUpdateModel extends IIMBaseModel {

    public static final int STATE_NONE = 0;
    public static final int STATE_COUNTING = 1;
    public static final int STATE_READY = 2;

    private int pid;
    private int state;
    private long time;
    private String icon;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
