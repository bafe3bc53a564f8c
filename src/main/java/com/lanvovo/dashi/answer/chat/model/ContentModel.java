package com.lanvovo.dashi.answer.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the satisfaction window shows of the consult: the teacher's avatar, nickname, job title and
 * a description, and whether the user may still ask a free follow-up question.
 */
public class ContentModel implements Serializable {

    @SerializedName("avatar")
    private String avatar;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("voc_call_desc")
    private String vocCallDesc;
    @SerializedName("can_free_chase_ask")
    private boolean canFreeChaseAsk;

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

    public String getVocCallDesc() {
        return vocCallDesc;
    }

    public void setVocCallDesc(String vocCallDesc) {
        this.vocCallDesc = vocCallDesc;
    }

    public boolean getCanFreeChaseAsk() {
        return canFreeChaseAsk;
    }

    public void setCanFreeChaseAsk(boolean canFreeChaseAsk) {
        this.canFreeChaseAsk = canFreeChaseAsk;
    }
}
