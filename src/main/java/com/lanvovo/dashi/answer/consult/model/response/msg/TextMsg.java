package com.lanvovo.dashi.answer.consult.model.response.msg;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Text message body.
 */
public class TextMsg implements Serializable {
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public TextMsg() {
    }

    public TextMsg(String content) {
        this.content = content;
    }

}
