package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The "recommended for you" block of the ask-teacher page: its teachers.
 */
public class RecommendForYouModel implements Serializable {

    @SerializedName("list")
    private List<RecommendForYouTeacherModel> recommendForYouList;

    public List<RecommendForYouTeacherModel> getRecommendForYouList() {
        return recommendForYouList;
    }

    public void setRecommendForYouList(List<RecommendForYouTeacherModel> recommendForYouList) {
        this.recommendForYouList = recommendForYouList;
    }
}
