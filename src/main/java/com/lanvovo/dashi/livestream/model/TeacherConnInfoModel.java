package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * A connection (PK) between two teachers' rooms: the other teacher, their live and the PK.
 */
public class TeacherConnInfoModel implements Serializable {

    private TeacherInfoModel teacherInfoModel;
    private ToLiveInfoBean toLiveInfoBean;
    private PKInfoModel pkInfoBean;

    public TeacherInfoModel getTeacherInfoModel() {
        return teacherInfoModel;
    }

    public void setTeacherInfoModel(TeacherInfoModel teacherInfoModel) {
        this.teacherInfoModel = teacherInfoModel;
    }

    public ToLiveInfoBean getToLiveInfoBean() {
        return toLiveInfoBean;
    }

    public void setToLiveInfoBean(ToLiveInfoBean toLiveInfoBean) {
        this.toLiveInfoBean = toLiveInfoBean;
    }

    public PKInfoModel getPkInfoBean() {
        return pkInfoBean;
    }

    public void setPkInfoBean(PKInfoModel pkInfoBean) {
        this.pkInfoBean = pkInfoBean;
    }

    /**
     * The other teacher's live.
     */
    public static class ToLiveInfoBean implements Serializable {

        private String id;
        private String liveId;
        private String imGroupId;
        private boolean video;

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

        public boolean isVideo() {
            return video;
        }

        public void setVideo(boolean video) {
            this.video = video;
        }
    }
}
