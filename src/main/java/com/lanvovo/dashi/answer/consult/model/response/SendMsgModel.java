package com.lanvovo.dashi.answer.consult.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;

import java.io.Serializable;

/**
 * Common part of a message pushed into a consulting room: its id, type, sender and receiver.
 */
public class SendMsgModel implements Serializable {

    private String id;

    @SerializedName("is_me")
    private int isMe;

    @SerializedName("msg_type")
    private int msgType;

    @SerializedName("from_user")
    private RoomUserModel fromUser;

    @SerializedName("to_user")
    private RoomUserModel toUser;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("date_time")
    private String dateTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsMe() {
        return isMe;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public RoomUserModel getFromUser() {
        return fromUser;
    }

    public void setFromUser(RoomUserModel fromUser) {
        this.fromUser = fromUser;
    }

    public RoomUserModel getToUser() {
        return toUser;
    }

    public void setToUser(RoomUserModel toUser) {
        this.toUser = toUser;
    }
}
