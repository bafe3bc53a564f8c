/*
 * Base of outgoing message contents. It holds only the msg_type code, and subclasses set it in
 * their constructors, as VoiceMsgContent does with the voice code.
 */
package com.lanvovo.dashi.answer.consult.model.request.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseMsgContent implements Serializable {

    private static final long serialVersionUID = -62143916378903088L;

    /**
     * Protected so that subclasses can assign it directly; Gson writes it under msg_type.
     */
    @SerializedName("msg_type")
    protected int msgType;

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    @Override
    public String toString() {
        return "BaseMsgContent{" +
                "msgType=" + msgType +
                '}';
    }

}
