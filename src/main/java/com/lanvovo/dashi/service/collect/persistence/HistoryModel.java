package com.lanvovo.dashi.service.collect.persistence;

import java.io.Serializable;

/**
 * One history record of a HistoryStore: what was visited (its type, category and value) and when.
 */
public class HistoryModel implements Serializable {

    private long id;
    private String type;
    private String category;
    private String vaule;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVaule() {
        return vaule;
    }

    public void setVaule(String vaule) {
        this.vaule = vaule;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
