package com.lanvovo.dashi.livestream.model;

/**
 * A message of a live room: the seconds left until the room's pb (gift packet) can be received.
 */
public class IMPbTimeUpdateModel extends IIMBaseModel {

    private int pid;
    private long time;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
