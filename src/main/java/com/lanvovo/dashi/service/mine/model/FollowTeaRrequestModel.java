package com.lanvovo.dashi.service.mine.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Result of a follow request for one user.
 */
public class FollowTeaRrequestModel implements Serializable {
    private String uid;
    @SerializedName("is_follow")
    private boolean follow;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

}
