package com.lanvovo.dashi.live.room.model;

import java.io.Serializable;

/**
 * The notice the teacher pinned in the room.
 */
public class RoomNoticeModel implements Serializable {

    private String notice;

    public RoomNoticeModel() {
    }

    public RoomNoticeModel(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
