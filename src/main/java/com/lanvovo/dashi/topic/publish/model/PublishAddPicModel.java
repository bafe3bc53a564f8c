/*
 * Describes one cell of the publish photo grid: its type selects the add button or a picture, and
 * the picture's file path and position are carried alongside.
 */
package com.lanvovo.dashi.topic.publish.model;

import java.io.Serializable;

public class PublishAddPicModel implements Serializable {
    private static final long serialVersionUID = -5321290637056579205L;
    /**
     * 默认添加按钮
     */
    public static final int TYPE_DEFAULT_ADD = 1;
    /**
     * 图片
     */
    public static final int TYPE_PIC = 2;
    /**
     * 图片地址
     */
    private String picFilePath;
    /**
     * 当前项所处的位置
     */
    private int index;
    /**
     * 按钮类型
     */
    private int type;

    /**
     * Leaves type at 0, which matches neither provider's view type until setType is called.
     */
    public PublishAddPicModel() {
    }

    public PublishAddPicModel(int type) {
        this.type = type;
    }

    /**
     * The one-argument form leaves the path null and the index at 0.
     */
    public PublishAddPicModel(int type, String picFilePath, int index) {
        this.type = type;
        this.picFilePath = picFilePath;
        this.index = index;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public String getPicFilePath() {
        return picFilePath;
    }


    public int getIndex() {
        return index;
    }

}
