package com.lanvovo.dashi.answer.consult.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.answer.consult.model.response.msg.ImageMsg;

/**
 * An image message pushed into a consulting room, as a nested body or as a flat image url.
 */
public class SendImgMsgModel extends SendMsgModel {

    private ImageMsg img;

    @SerializedName("img_url")
    private String imgUrl;

    public ImageMsg getImg() {
        return img;
    }

    public void setImg(ImageMsg img) {
        this.img = img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
