package com.lanvovo.dashi.service.live;

import java.io.Serializable;

/**
 * 直播分类：id 与名称（直播列表顶部的分类标签）
 */
public class LiveTypeModel implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
