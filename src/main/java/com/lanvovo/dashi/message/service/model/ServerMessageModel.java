package com.lanvovo.dashi.message.service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One service message: its kind (title), the text (label) and whether it was read.
 */
public class ServerMessageModel implements Serializable {
    private String id;
    private String title;
    private String label;
    /**
     * Seconds since the epoch.
     */
    private int time;
    @SerializedName("is_read")
    private boolean read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public int getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
