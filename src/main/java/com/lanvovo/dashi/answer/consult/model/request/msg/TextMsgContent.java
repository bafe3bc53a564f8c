package com.lanvovo.dashi.answer.consult.model.request.msg;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.answer.consult.enums.MsgTypeEnum;

/**
 * Body of a text message sent to a consulting room.
 */
public class TextMsgContent extends BaseMsgContent {

    @SerializedName("content")
    private String content;

    public TextMsgContent(String content) {
        this.msgType = MsgTypeEnum.TEXT.getCode();
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
