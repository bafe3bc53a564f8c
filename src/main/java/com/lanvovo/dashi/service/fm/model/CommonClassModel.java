package com.lanvovo.dashi.service.fm.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 一门课程：横版封面、标题、标签、开课时间（秒）、成团还需人数、详情页地址；verticalLayout 时不显示大图，commonClassModels 为同一模块里随后展示的其他课程
 */
public class CommonClassModel implements Serializable {
    private String id;
    private String title;
    @SerializedName("cover_h")
    private String coverH;
    private List<String> tags;
    @SerializedName("start_at")
    private long startAt;
    @SerializedName("need_num")
    private int needNum;
    @SerializedName("info_url")
    private String infoUrl;
    @SerializedName("vertical_layout")
    private boolean verticalLayout;
    private List<CommonClassModel> commonClassModels;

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

    public String getCoverH() {
        return coverH;
    }

    public void setCoverH(String coverH) {
        this.coverH = coverH;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public int getNeedNum() {
        return needNum;
    }

    public void setNeedNum(int needNum) {
        this.needNum = needNum;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public boolean isVerticalLayout() {
        return verticalLayout;
    }

    public void setVerticalLayout(boolean verticalLayout) {
        this.verticalLayout = verticalLayout;
    }

    public List<CommonClassModel> getCommonClassModels() {
        return commonClassModels;
    }

    public void setCommonClassModels(List<CommonClassModel> commonClassModels) {
        this.commonClassModels = commonClassModels;
    }
}
