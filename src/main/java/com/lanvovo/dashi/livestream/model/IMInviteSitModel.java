package com.lanvovo.dashi.livestream.model;

/**
 * An invitation onto a seat (or a seat application to answer): who invites whom, the application, and whether it is a call.
 */
public class IMInviteSitModel extends IIMBaseModel {

    private String uid;
    private String applyId;
    private String inviteUserId;
    private String msg;
    private String cancel;
    private boolean applyCall;
    private boolean teacherSeatUp;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public boolean isApplyCall() {
        return applyCall;
    }

    public void setApplyCall(boolean applyCall) {
        this.applyCall = applyCall;
    }

    public boolean isTeacherSeatUp() {
        return teacherSeatUp;
    }

    public void setTeacherSeatUp(boolean teacherSeatUp) {
        this.teacherSeatUp = teacherSeatUp;
    }
}
