/*
 * Holds one PK entry parsed by Gson: ids, cover images, a username and avatar, IM group and live
 * ids, several int status flags, a title and a nested teacher profile. TeacherBean is a static
 * nested class, so it is created and serialized without an outer PKTeacherModel instance.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * PKTeacherModel
 *
 */
public class PKTeacherModel implements Serializable {

    /**
     * This and the serialVersionUID in TeacherBean must stay unchanged for stored instances to
     * deserialize.
     */
    private static final long serialVersionUID = 3857663539542332061L;
    /**
     * id, uid, cover, avatar, status and title carry no annotation, so Gson matches them by their
     * own field names.
     */
    private String id;

    private String uid;

    /**
     * A String field; Gson also accepts a JSON number for it and keeps its text.
     */
    @SerializedName("apply_id")
    private String applyId;

    private String cover;

    /**
     * cover and new_cover are separate fields; nothing here picks one over the other.
     */
    @SerializedName("new_cover")
    private String newCover;

    private String avatar;

    /**
     * The JSON key is username while the Java field is userName.
     */
    @SerializedName("username")
    private String userName;

    @SerializedName("im_group_id")
    private String imGroupId;

    /**
     * is_video, action_status, status and is_paid_call are ints, not booleans, so each reads 0
     * when absent and keeps whatever value the server sends.
     */
    @SerializedName("is_video")
    private int isVideo;

    @SerializedName("action_status")
    private int actionStatus;

    private int status;

    @SerializedName("is_paid_call")
    private int isPaidCall;

    @SerializedName("live_id")
    private String liveId;

    /**
     * The nested teacher object maps to TeacherBean; null when the key is absent or JSON null.
     */
    @SerializedName("teacher")
    private TeacherBean teacherBean;

    private String title;

    public int getActionStatus() {
        return actionStatus;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public int getIsPaidCall() {
        return isPaidCall;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getNewCover() {
        return newCover;
    }

    public int getStatus() {
        return status;
    }

    public TeacherBean getTeacherBean() {
        return teacherBean;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setIsPaidCall(int isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setNewCover(String newCover) {
        this.newCover = newCover;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacherBean(TeacherBean teacherBean) {
        this.teacherBean = teacherBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static nested type for the teacher profile; Serializable so the outer object can be written
     * with java.io serialization.
     */
    public static class TeacherBean implements Serializable {
        private static final long serialVersionUID = 7501237299092785686L;
        private String uid;

        private String avatar;

        /**
         * uid, avatar and nickname map by field name; only job_title needs an annotation.
         */
        private String nickname;

        /**
         * 职称
         */
        @SerializedName("job_title")
        private String jobTitle;

        public String getAvatar() {
            return avatar;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

    }

}
