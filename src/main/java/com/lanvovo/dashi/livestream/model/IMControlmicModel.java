package com.lanvovo.dashi.livestream.model;

/**
 * Turns a seated user's mic on or off: event is "on" or "off" for the user uid.
 */
public class IMControlmicModel extends IIMBaseModel {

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

    /**
     * The teacher turned the microphone off ("off"), not on.
     */
    public boolean closeMic() {
        return "off".equals(event);
    }

}
