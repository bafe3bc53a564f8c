package com.lanvovo.dashi.livestream.model;

import java.util.List;

/**
 * The live room as the room messages describe it: the room and live ids, the host, the IM group, the paid-call settings and the display details. isVideo is 1 for a video live.
 */
public class IMRoomInfoModel extends IIMBaseModel {

    private String id;
    private String uid;
    private String liveId;
    private String imGroupId;
    private IMSendUserModel hostInfo;
    private String title;
    private String cover;
    private String newCover;
    private String background;
    private String announcement;
    private String systemTip;
    private String startTimeFormat;
    private String forbidType;
    private String recommendServerId;
    private List<String> recommendQuestion;
    private List<IMRoomTypeModel> roomType;
    private int status;
    private int isVideo;
    private int isTarot;
    private int isShowBackpack;
    private int liveSphereType;
    private int popularity;
    private int onlineNum;
    private String fans;
    private boolean paidCall;
    private int vocFreeTime;
    private VocModel voc;
    private GroupInfo groupInfo;
    private GroupUser groupUserInfo;
    private IMOutSitModel outSitModel;
    private boolean enableCamera;
    private boolean kickOut;
    private boolean resumeLive;
    private boolean outGoingAnswerTheCall;
    private boolean consumeFreeConsultCard;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public IMSendUserModel getHostInfo() {
        return hostInfo;
    }

    public void setHostInfo(IMSendUserModel hostInfo) {
        this.hostInfo = hostInfo;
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

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getSystemTip() {
        return systemTip;
    }

    public void setSystemTip(String systemTip) {
        this.systemTip = systemTip;
    }

    public String getStartTimeFormat() {
        return startTimeFormat;
    }

    public void setStartTimeFormat(String startTimeFormat) {
        this.startTimeFormat = startTimeFormat;
    }

    public String getForbidType() {
        return forbidType;
    }

    public void setForbidType(String forbidType) {
        this.forbidType = forbidType;
    }

    public String getRecommendServerId() {
        return recommendServerId;
    }

    public void setRecommendServerId(String recommendServerId) {
        this.recommendServerId = recommendServerId;
    }

    /**
     * The room's program types; the first one names the program.
     */
    public List<IMRoomTypeModel> getRoomType() {
        return roomType;
    }

    public List<String> getRecommendQuestion() {
        return recommendQuestion;
    }

    public void setRecommendQuestion(List<String> recommendQuestion) {
        this.recommendQuestion = recommendQuestion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public int getIsTarot() {
        return isTarot;
    }

    public void setIsTarot(int isTarot) {
        this.isTarot = isTarot;
    }

    public int getIsShowBackpack() {
        return isShowBackpack;
    }

    public void setIsShowBackpack(int isShowBackpack) {
        this.isShowBackpack = isShowBackpack;
    }

    public int getLiveSphereType() {
        return liveSphereType;
    }

    public void setLiveSphereType(int liveSphereType) {
        this.liveSphereType = liveSphereType;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public boolean isPaidCall() {
        return paidCall;
    }

    public void setPaidCall(boolean paidCall) {
        this.paidCall = paidCall;
    }

    /**
     * The server's flag form: 1 is a paid call.
     */
    public void setIsPaidCall(int isPaidCall) {
        this.paidCall = isPaidCall == 1;
    }

    public int getVocFreeTime() {
        return vocFreeTime;
    }

    public void setVocFreeTime(int vocFreeTime) {
        this.vocFreeTime = vocFreeTime;
    }

    public VocModel getVoc() {
        return voc;
    }

    public void setVoc(VocModel voc) {
        this.voc = voc;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public IMOutSitModel getOutSitModel() {
        return outSitModel;
    }

    public void setOutSitModel(IMOutSitModel outSitModel) {
        this.outSitModel = outSitModel;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    public boolean isKickOut() {
        return kickOut;
    }

    public void setKickOut(boolean kickOut) {
        this.kickOut = kickOut;
    }

    public boolean isResumeLive() {
        return resumeLive;
    }

    public void setResumeLive(boolean resumeLive) {
        this.resumeLive = resumeLive;
    }

    public boolean isOutGoingAnswerTheCall() {
        return outGoingAnswerTheCall;
    }

    public void setOutGoingAnswerTheCall(boolean outGoingAnswerTheCall) {
        this.outGoingAnswerTheCall = outGoingAnswerTheCall;
    }

    public boolean isConsumeFreeConsultCard() {
        return consumeFreeConsultCard;
    }

    public void setConsumeFreeConsultCard(boolean consumeFreeConsultCard) {
        this.consumeFreeConsultCard = consumeFreeConsultCard;
    }

    public GroupUser getGroupUserInfo() {
        return groupUserInfo;
    }

    public void setGroupUserInfo(GroupUser groupUserInfo) {
        this.groupUserInfo = groupUserInfo;
    }

    public boolean isVideoLive() {
        return isVideo == 1;
    }

    /** The paid-call (voice consult) settings of the room; vocStatus 0 means calls are off. */
    public static class VocModel implements java.io.Serializable {

        private int vocStatus;
        private VocConf conf;
        private boolean call;

        /**
         * The user is in a paid call with the teacher now.
         */
        public boolean isCall() {
            return call;
        }

        /**
         * The teacher takes paid calls in this room.
         */
        public boolean vocIsEnable() {
            return vocStatus != 0;
        }

        public void setCall(boolean call) {
            this.call = call;
        }

        public int getVocStatus() {
            return vocStatus;
        }

        public void setVocStatus(int vocStatus) {
            this.vocStatus = vocStatus;
        }

        public VocConf getConf() {
            return conf;
        }

        public void setConf(VocConf conf) {
            this.conf = conf;
        }
    }

    /** The price of a call minute, as the server sends it. */
    public static class VocConf implements java.io.Serializable {

        private String vocMinutePrice;

        public String getVocMinutePrice() {
            return vocMinutePrice;
        }

        public void setVocMinutePrice(String vocMinutePrice) {
            this.vocMinutePrice = vocMinutePrice;
        }
    }

}
