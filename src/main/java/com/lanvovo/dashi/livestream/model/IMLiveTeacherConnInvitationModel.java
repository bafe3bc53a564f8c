package com.lanvovo.dashi.livestream.model;

/**
 * Another teacher invites to a PK: the invitation text, the inviting teacher and their live.
 */
public class IMLiveTeacherConnInvitationModel extends IIMBaseModel {

    private String content;
    private TeacherInfoModel toTeacher;
    private TeacherConnInfoModel.ToLiveInfoBean liveInfoBean;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public TeacherInfoModel getToTeacher() {
        return toTeacher;
    }

    public void setToTeacher(TeacherInfoModel toTeacher) {
        this.toTeacher = toTeacher;
    }

    public TeacherConnInfoModel.ToLiveInfoBean getLiveInfoBean() {
        return liveInfoBean;
    }

    public void setLiveInfoBean(TeacherConnInfoModel.ToLiveInfoBean liveInfoBean) {
        this.liveInfoBean = liveInfoBean;
    }
}
