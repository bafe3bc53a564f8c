package com.lanvovo.dashi.livestream.model;

/**
 * A user in a seat (or waiting for one) of a live room, as the room's seat messages carry them.
 */
public class IMOutSitModel extends IIMBaseModel {

    private int applySex;
    private String cause;
    private long freeTotalTime;
    private int isMysteryCard;
    private int nextApplyId;
    private long sittingAt;
    private boolean leaveCanotAnswer;
    private boolean leaveEvaluate;
    private boolean leaveNormal;
    private boolean leaveOther;
    private String role;
    private String uid;
    private String nickname;
    private String avatar;
    private int sex;
    private String levelImage;
    private String frameImage;
    private boolean micOpen;
    private boolean secret;
    private String applyId;
    private String inviteUserId;
    private String question;
    private String birthdayTime;
    private int userType;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public boolean isMicOpen() {
        return micOpen;
    }

    public void setMicOpen(boolean micOpen) {
        this.micOpen = micOpen;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getApplySex() {
        return applySex;
    }

    public void setApplySex(int applySex) {
        this.applySex = applySex;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public long getFreeTotalTime() {
        return freeTotalTime;
    }

    public void setFreeTotalTime(long freeTotalTime) {
        this.freeTotalTime = freeTotalTime;
    }

    public int getIsMysteryCard() {
        return isMysteryCard;
    }

    public void setIsMysteryCard(int isMysteryCard) {
        this.isMysteryCard = isMysteryCard;
    }

    public int getNextApplyId() {
        return nextApplyId;
    }

    public void setNextApplyId(int nextApplyId) {
        this.nextApplyId = nextApplyId;
    }

    public long getSittingAt() {
        return sittingAt;
    }

    public void setSittingAt(long sittingAt) {
        this.sittingAt = sittingAt;
    }

    public boolean isLeaveCanotAnswer() {
        return leaveCanotAnswer;
    }

    public void setLeaveCanotAnswer(boolean leaveCanotAnswer) {
        this.leaveCanotAnswer = leaveCanotAnswer;
    }

    public boolean isLeaveEvaluate() {
        return leaveEvaluate;
    }

    public void setLeaveEvaluate(boolean leaveEvaluate) {
        this.leaveEvaluate = leaveEvaluate;
    }

    public boolean isLeaveNormal() {
        return leaveNormal;
    }

    public void setLeaveNormal(boolean leaveNormal) {
        this.leaveNormal = leaveNormal;
    }

    public boolean isLeaveOther() {
        return leaveOther;
    }

    public void setLeaveOther(boolean leaveOther) {
        this.leaveOther = leaveOther;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
