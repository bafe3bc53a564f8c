package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One evaluation the user gave an answered question: its score and text.
 */
public class AskEvaluateModel implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("rank")
    private int rank;
    @SerializedName("content")
    private String content;
    @SerializedName("create_time")
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
