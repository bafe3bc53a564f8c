package com.lanvovo.dashi.home.composition.model;

import java.io.Serializable;

/**
 * Where and how the compatibility tool is shared (HomeRequestBuilder.getShareAddress): the mini
 * program path, the web page for clients without it, and the card's title, text and image.
 */
public class ShareAddressModel implements Serializable {

    private String path;
    private String url;
    private String title;
    private String desc;
    private String image;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
