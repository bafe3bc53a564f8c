package com.lanvovo.dashi.service.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A topic offered by marital status (情感专题): its cover picture and the page it opens.
 */
public class MaritalStatusModel implements Serializable {

    @SerializedName("img_sl")
    private String imgSl;
    @SerializedName("url")
    private String url;

    public String getImgSl() {
        return imgSl;
    }

    public void setImgSl(String imgSl) {
        this.imgSl = imgSl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
