package com.lanvovo.dashi.fm.main.calculate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One divination subject of a category: cover, name, how many times it was taken, and the
 * action a click runs.
 */
public class CalculateSubjectModel implements Serializable {
    private String name;
    private String cover;
    private int sort;
    private String action;
    @SerializedName("action_content")
    private String actionContent;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getSort() {
        return sort;
    }

    public String getAction() {
        return action;
    }

    public String getActionContent() {
        return actionContent;
    }
}
