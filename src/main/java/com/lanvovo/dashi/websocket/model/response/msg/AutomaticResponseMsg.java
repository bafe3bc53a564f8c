package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 自动回复卡片：标题与背景图
 */
public class AutomaticResponseMsg implements Serializable {

    @SerializedName("text")
    private String text;

    @SerializedName("image")
    private String image;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
