package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 推荐流中可咨询的老师：头像、昵称、头衔、服务人数、好评分、是否可通话，以及限时折扣
 */
public class TeacherServerModel implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    @SerializedName("job_title")
    private String jobTitle;
    private int answers;
    private float score;
    @SerializedName("voc_status")
    private boolean vocStatus;
    private DiscountBean discount;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getAnswers() {
        return answers;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public boolean isVocStatus() {
        return vocStatus;
    }

    public void setVocStatus(boolean vocStatus) {
        this.vocStatus = vocStatus;
    }

    public DiscountBean getDiscount() {
        return discount;
    }

    public void setDiscount(DiscountBean discount) {
        this.discount = discount;
    }

    public static class DiscountBean implements Serializable {
        private String discount;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }
}
