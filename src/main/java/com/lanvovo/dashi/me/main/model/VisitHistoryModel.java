package com.lanvovo.dashi.me.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One visited teacher of the visit history.
 */
public class VisitHistoryModel implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    /**
     * Cover image of the row.
     */
    private String cover;
    /**
     * The teacher's field, shown under the name.
     */
    private String label;
    @SerializedName("tag_icon")
    private String tagIcon;
    @SerializedName("is_online")
    private boolean online;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getLabel() {
        return label;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public boolean isOnline() {
        return online;
    }
}
