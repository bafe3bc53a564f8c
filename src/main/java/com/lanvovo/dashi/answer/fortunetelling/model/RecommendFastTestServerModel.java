package com.lanvovo.dashi.answer.fortunetelling.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateTagModel;
import java.io.Serializable;
import java.util.List;

/**
 * Recommended fast-test answers shown on the ask-teacher home page.
 */
public class RecommendFastTestServerModel implements Serializable {
    @SerializedName("list")
    private List<ListModel> list;

    public List<ListModel> getList() {
        return list;
    }

    public void setList(List<ListModel> list) {
        this.list = list;
    }

    public static class ListModel implements Serializable {
        @SerializedName("uid")
        private String uid;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("job_title")
        private String jobTitle;
        @SerializedName("content")
        private String content;
        @SerializedName("answer_count")
        private int answerCount;
        @SerializedName("score")
        private float score;
        @SerializedName("tags")
        private List<TeacherEvaluateTagModel> tags;
        @SerializedName("is_online")
        private boolean online;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public List<TeacherEvaluateTagModel> getTags() {
            return tags;
        }

        public void setTags(List<TeacherEvaluateTagModel> tags) {
            this.tags = tags;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

    }

}
