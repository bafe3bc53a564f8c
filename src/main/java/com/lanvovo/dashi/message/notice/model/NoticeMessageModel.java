package com.lanvovo.dashi.message.notice.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One system notice; action and action content say what a click opens.
 */
public class NoticeMessageModel implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * Seconds since the epoch.
     */
    private int time;
    @SerializedName("is_read")
    private boolean read;
    private String action;
    @SerializedName("action_content")
    private JsonElement actionContent;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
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

    public String getAction() {
        return action;
    }

    public Object getActionContent() {
        return actionContent == null ? "" : actionContent;
    }
}
