package com.lanvovo.dashi.service.answer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended teacher shown as an ad card: the teacher, the service offered, its answer count,
 * score and evaluation tags.
 */
public class RecommendAdModel implements Serializable {
    @SerializedName("uid")
    private String uid;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("name")
    private String name;
    @SerializedName("test_count")
    private int testCount;
    @SerializedName("score")
    private String score;
    @SerializedName("evaluate_tags")
    private List<TeacherEvaluateTagModel> evaluateTags;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getName() {
        return name;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getScore() {
        return score;
    }

    public List<TeacherEvaluateTagModel> getEvaluateTags() {
        return evaluateTags;
    }
}
