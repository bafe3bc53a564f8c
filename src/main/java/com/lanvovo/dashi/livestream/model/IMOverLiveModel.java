package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;
import java.util.List;

/**
 * The live has ended: the summary of the live (info) and the teachers recommended to go on with.
 */
public class IMOverLiveModel extends IIMBaseModel {

    private InfoModel info;
    private List<RecommendTeacherModel> recommendTeacherList;

    public InfoModel getInfo() {
        return info;
    }

    public void setInfo(InfoModel info) {
        this.info = info;
    }

    public List<RecommendTeacherModel> getRecommendTeacherList() {
        return recommendTeacherList;
    }

    public void setRecommendTeacherList(List<RecommendTeacherModel> recommendTeacherList) {
        this.recommendTeacherList = recommendTeacherList;
    }

    /**
     * The ended live: its teacher, how long it lasted, the most viewers at once, the followers and
     * the teacher's closing words.
     */
    public static class InfoModel implements Serializable {

        private String id;
        private String uid;
        private String avatar;
        private String nickname;
        private String liveDuration;
        private String onlineNumMax;
        private String follows;
        private String liveConclusion;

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

        public String getLiveDuration() {
            return liveDuration;
        }

        public void setLiveDuration(String liveDuration) {
            this.liveDuration = liveDuration;
        }

        public String getOnlineNumMax() {
            return onlineNumMax;
        }

        public void setOnlineNumMax(String onlineNumMax) {
            this.onlineNumMax = onlineNumMax;
        }

        public String getFollows() {
            return follows;
        }

        public void setFollows(String follows) {
            this.follows = follows;
        }

        public String getLiveConclusion() {
            return liveConclusion;
        }

        public void setLiveConclusion(String liveConclusion) {
            this.liveConclusion = liveConclusion;
        }
    }

    /**
     * A teacher who is live now, to enter from the end page.
     */
    public static class RecommendTeacherModel implements Serializable {

        private String id;
        private String liveId;
        private String imGroupId;
        private String newCover;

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

        public String getNewCover() {
            return newCover;
        }

        public void setNewCover(String newCover) {
            this.newCover = newCover;
        }
    }
}
