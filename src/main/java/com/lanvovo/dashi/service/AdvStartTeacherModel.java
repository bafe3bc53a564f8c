package com.lanvovo.dashi.service;

import java.io.Serializable;

/**
 * The rank badge of a star teacher: its picture, the rank text and what a tap opens.
 */
public class AdvStartTeacherModel implements Serializable {

    private String cover;
    private String rank;
    private String action;
    private String actioncontent;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActioncontent() {
        return actioncontent;
    }

    public void setActioncontent(String actioncontent) {
        this.actioncontent = actioncontent;
    }
}
