package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 专属方案：用户的提问、分配到的老师及各自进度、推荐专题，以及推荐连麦的老师
 */
public class ProprietarySolutionModel implements Serializable {
    @SerializedName("ask_content")
    private String askContent;
    @SerializedName("teacher_list")
    private List<TeacherListBean> teacherList;
    @SerializedName("recommend_topic")
    private List<RecommendTopicBean> recommendTopic;
    @SerializedName("recommend_teacher_list")
    private List<RecommendTeacherListBean> recommendTeacherList;

    public String getAskContent() {
        return askContent;
    }

    public void setAskContent(String askContent) {
        this.askContent = askContent;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherListBean> teacherList) {
        this.teacherList = teacherList;
    }

    public List<RecommendTopicBean> getRecommendTopic() {
        return recommendTopic;
    }

    public void setRecommendTopic(List<RecommendTopicBean> recommendTopic) {
        this.recommendTopic = recommendTopic;
    }

    public List<RecommendTeacherListBean> getRecommendTeacherList() {
        return recommendTeacherList;
    }

    public void setRecommendTeacherList(List<RecommendTeacherListBean> recommendTeacherList) {
        this.recommendTeacherList = recommendTeacherList;
    }

    /**
     * 分配的老师：step 为进度（0 分析中，1 已回答，2 可追问），buttonStep 为按钮（2 听答案，3 免费追问，4 继续聊聊，其他为分析中）
     */
    public static class TeacherListBean implements Serializable {
        private String uid;
        private String nickname;
        private String avatar;
        private int step;
        @SerializedName("button_step")
        private int buttonStep;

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

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getButtonStep() {
            return buttonStep;
        }

        public void setButtonStep(int buttonStep) {
            this.buttonStep = buttonStep;
        }
    }

    public static class RecommendTopicBean implements Serializable {
        private String name;
        private String image;
        private String action;
        @SerializedName("action_content")
        private JsonElement actionContent;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public JsonElement getActionContent() {
            return actionContent;
        }

        public void setActionContent(JsonElement actionContent) {
            this.actionContent = actionContent;
        }
    }

    /**
     * 推荐连麦的老师及其直播间
     */
    public static class RecommendTeacherListBean implements Serializable {
        private String id;
        private String uid;
        private String nickname;
        private String avatar;
        @SerializedName("live_id")
        private String liveId;
        @SerializedName("im_group_id")
        private String imGroupId;
        private int status;
        @SerializedName("is_video")
        private int isVideo;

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
    }
}
