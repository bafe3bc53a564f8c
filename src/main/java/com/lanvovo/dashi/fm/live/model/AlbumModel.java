package com.lanvovo.dashi.fm.live.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 一个专辑(节目): 节目介绍页从参数 "key_album" 读到它
 */
public class AlbumModel implements Serializable {

    private String id;
    private String title;
    private String cover;
    @SerializedName("introduce")
    private String introduce;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
