package com.lanvovo.dashi.recommend.search.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user found by a search; keyword is set locally to highlight the match.
 */
public class UserResultModel implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    @SerializedName("job_title")
    private String jobTitle;
    private transient String keyword;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
