/*
 * Holds the four do-not-disturb switches for system, private, service and interactive messages
 * behind plain getters and setters. Gson maps the JSON keys "system", "private", "service" and
 * "interactive" onto the fields, and a new instance has all four false.
 */
package com.lanvovo.dashi.me.notify;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description:消息免打扰开关模型
 */
public class NotifyModel implements Serializable {

    /**
     * A fixed id keeps Java-serialized copies readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 8825420193158974465L;

    /**
     * Gson can build instances through this no-arg constructor when reading JSON.
     */
    public NotifyModel() {
    }

    @SerializedName(value = "system")
    private boolean systemMsgOpen;

    @SerializedName(value = "private")
    private boolean privateMsgOpen;

    @SerializedName(value = "service")
    private boolean serviceMsgOpen;

    @SerializedName(value = "interactive")
    private boolean interactiveMsgOpen;

    public boolean isSystemMsgOpen() {
        return systemMsgOpen;
    }

    public void setSystemMsgOpen(boolean systemMsgOpen) {
        this.systemMsgOpen = systemMsgOpen;
    }

    public boolean isPrivateMsgOpen() {
        return privateMsgOpen;
    }

    public void setPrivateMsgOpen(boolean privateMsgOpen) {
        this.privateMsgOpen = privateMsgOpen;
    }

    public boolean isServiceMsgOpen() {
        return serviceMsgOpen;
    }

    public void setServiceMsgOpen(boolean serviceMsgOpen) {
        this.serviceMsgOpen = serviceMsgOpen;
    }

    public boolean isInteractiveMsgOpen() {
        return interactiveMsgOpen;
    }

    public void setInteractiveMsgOpen(boolean interactiveMsgOpen) {
        this.interactiveMsgOpen = interactiveMsgOpen;
    }
}
