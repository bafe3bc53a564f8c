package com.lanvovo.dashi.answer.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A free chat's message-limit notice (posted on the bus as "chat_free_finish"): action "1" turns
 * the limited service on with its text, any other action turns it off.
 */
public class LimitMsgModel implements Serializable {

    @SerializedName("action")
    private String action;
    @SerializedName("text")
    private String text;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
