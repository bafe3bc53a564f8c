package com.lanvovo.dashi.livestream.model;

/**
 * The teacher turns a seat user's camera on ("on") or off ("off").
 */
public class IMControlCameraModel extends IIMBaseModel {

    private String uid;
    private String event;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
