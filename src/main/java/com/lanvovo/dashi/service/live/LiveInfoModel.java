package com.lanvovo.dashi.service.live;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A live room as lists and the live service pass it around.
 */
public class LiveInfoModel implements Serializable {
    private String id;
    @SerializedName("live_id")
    private String liveId;
    @SerializedName("im_group_id")
    private String imGroupId;
    private String uid;
    private String title;
    private String cover;
    @SerializedName("new_cover")
    private String newCover;
    @SerializedName("top_icon")
    private String topIcon;
    private int status;
    @SerializedName("online_num")
    private int onlineNum;
    @SerializedName("start_time_format")
    private String startTimeFormat;
    @SerializedName("fans_count")
    private int fansCount;
    @SerializedName("is_follow")
    private boolean follow;
    @SerializedName("is_video")
    private int isVideo;
    @SerializedName("is_paid_call")
    private int isPaidCall;
    @SerializedName("third_party")
    private int thirdParty;
    @SerializedName("enable_camera")
    private boolean enableCamera;
    private boolean resumeLive;
    /** The share-card batch the room was entered with (from a shared link); empty when none. */
    @SerializedName("ny_receive_id")
    private String nyReceiveId;
    @SerializedName("user_recommend_question")
    private List<QuestionModel> userRecommendQuestion;

    public String getNyReceiveId() {
        return nyReceiveId;
    }

    public void setNyReceiveId(String nyReceiveId) {
        this.nyReceiveId = nyReceiveId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNewCover() {
        return newCover;
    }

    public void setNewCover(String newCover) {
        this.newCover = newCover;
    }

    public String getTopIcon() {
        return topIcon;
    }

    public void setTopIcon(String topIcon) {
        this.topIcon = topIcon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getStartTimeFormat() {
        return startTimeFormat;
    }

    public void setStartTimeFormat(String startTimeFormat) {
        this.startTimeFormat = startTimeFormat;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public int getIsPaidCall() {
        return isPaidCall;
    }

    public void setIsPaidCall(int isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    public int getThirdParty() {
        return thirdParty;
    }

    public void setThirdParty(int thirdParty) {
        this.thirdParty = thirdParty;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    public boolean isResumeLive() {
        return resumeLive;
    }

    public void setResumeLive(boolean resumeLive) {
        this.resumeLive = resumeLive;
    }

    public List<QuestionModel> getUserRecommendQuestion() {
        return userRecommendQuestion;
    }

    public void setUserRecommendQuestion(List<QuestionModel> userRecommendQuestion) {
        this.userRecommendQuestion = userRecommendQuestion;
    }

    /**
     * An announced (trailer) room that has not started yet.
     */
    public boolean isAnnounced() {
        return status == LiveStatusEnum.WAIT.getCode();
    }

    public boolean isLiving() {
        return status == LiveStatusEnum.LIVING.getCode();
    }

    public boolean isVideoLive() {
        return isVideo == 1;
    }

    /**
     * A question a user asked in the room, shown on the live card.
     */
    public static class QuestionModel implements Serializable {
        private String question;
        private String avatar;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
