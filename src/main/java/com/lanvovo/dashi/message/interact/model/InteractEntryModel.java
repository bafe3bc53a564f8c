package com.lanvovo.dashi.message.interact.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

/**
 * One interaction message (a like, comment, reply or invitation) and what it points at.
 */
public class InteractEntryModel implements Serializable {
    private String id;
    private String label;
    private String title;
    /**
     * Seconds since the epoch.
     */
    private long time;
    @SerializedName("is_read")
    private boolean read;
    @SerializedName("interact_type")
    private String interactType;
    @SerializedName("global_type")
    private String globalType;
    @SerializedName("func_type")
    private String funcType;
    @SerializedName("subject_id")
    private String subjectId;
    @SerializedName("point_id")
    private String pointId;
    @SerializedName("other_id")
    private String otherId;
    @SerializedName("other_id_extend")
    private String otherIdExtend;
    private User user;
    private List<User> users;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getInteractType() {
        return interactType;
    }

    public String getGlobalType() {
        return globalType;
    }

    public String getFuncType() {
        return funcType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getPointId() {
        return pointId;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getOtherIdExtend() {
        return otherIdExtend;
    }

    public User getUser() {
        return user;
    }

    public List<User> getUsers() {
        return users;
    }
}
