package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 警告提示消息
 */
public class WarnTipModel extends com.lanvovo.dashi.answer.consult.model.response.SendMsgModel implements Serializable {
    @SerializedName("tip")
    private com.lanvovo.dashi.websocket.model.response.msg.Tip tip;

    public com.lanvovo.dashi.websocket.model.response.msg.Tip getTip() {
        return tip;
    }

    public void setTip(com.lanvovo.dashi.websocket.model.response.msg.Tip tip) {
        this.tip = tip;
    }

}
