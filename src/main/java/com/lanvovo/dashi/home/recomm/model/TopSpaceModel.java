package com.lanvovo.dashi.home.recomm.model;

/**
 * 列表顶部/模块间的空白占位，height 为高度（dp）
 */
public class TopSpaceModel {

    private float height;

    public TopSpaceModel() {
    }

    public TopSpaceModel(float height) {
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
