package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * One received IM message: its type, the parsed body (msgInfo), the sender, the users it is meant
 * for, the session (group) it came through and its send time in seconds.
 */
public class IMMessageInfoModel implements Serializable {

    private String msgType;
    private IIMBaseModel msgInfo;
    private IMSendUserModel userInfo;
    private IMToUserModel toUserInfo;
    private IMSessionInfoModel sessionInfo;
    private String groupId;
    private long msgTime;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public IIMBaseModel getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(IIMBaseModel msgInfo) {
        this.msgInfo = msgInfo;
    }

    public IMSendUserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(IMSendUserModel userInfo) {
        this.userInfo = userInfo;
    }

    public IMToUserModel getToUserInfo() {
        return toUserInfo;
    }

    public void setToUserInfo(IMToUserModel toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

    public IMSessionInfoModel getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(IMSessionInfoModel sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }
}
