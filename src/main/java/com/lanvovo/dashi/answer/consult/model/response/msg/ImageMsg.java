package com.lanvovo.dashi.answer.consult.model.response.msg;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Image message body.
 */
public class ImageMsg implements Serializable {
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("media_src")
    private String mediaSrc;
    @SerializedName("media_time")
    private int mediaTime;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMediaSrc() {
        return mediaSrc;
    }

    public void setMediaSrc(String mediaSrc) {
        this.mediaSrc = mediaSrc;
    }

    public int getMediaTime() {
        return mediaTime;
    }

    public void setMediaTime(int mediaTime) {
        this.mediaTime = mediaTime;
    }

}
