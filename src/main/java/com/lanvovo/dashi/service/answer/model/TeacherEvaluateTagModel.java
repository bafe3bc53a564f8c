package com.lanvovo.dashi.service.answer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One evaluation tag of a teacher and how many evaluations carry it.
 */
public class TeacherEvaluateTagModel implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("tag")
    private String tag;
    @SerializedName("num")
    private int num;

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public int getNum() {
        return num;
    }
}
