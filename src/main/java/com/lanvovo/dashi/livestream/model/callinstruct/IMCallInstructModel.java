package com.lanvovo.dashi.livestream.model.callinstruct;

import com.lanvovo.dashi.livestream.model.IIMBaseModel;

/**
 * A call instruction between a user and a teacher: who, the voice room of the call, and the IM message type it came as.
 */
public class IMCallInstructModel extends IIMBaseModel {

    private String uid;
    private String teacherId;
    private String vocRoomid;
    private String msgType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getVocRoomid() {
        return vocRoomid;
    }

    public void setVocRoomid(String vocRoomid) {
        this.vocRoomid = vocRoomid;
    }

    public String getMsgType() {
        return msgType;
    }

    /**
     * Keeps the IM message type with the instruction (the call page tells a call from an
     * invitation by it) and returns this instruction, to be put into a bundle.
     */
    public IMCallInstructModel setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }
}
