package com.lanvovo.dashi.home.recomm.model;

import com.lanvovo.dashi.home.recomm.ItemTypeEnum;

/**
 * 推荐流中模块的标题行：标题、副标题，以及是否显示"更多"
 */
public class TitleModel {

    private String title;
    private String subTitle;
    private boolean moreVisible;
    private ItemTypeEnum itemType;

    public TitleModel() {
    }

    public TitleModel(String title, String subTitle, boolean moreVisible, ItemTypeEnum itemType) {
        this.title = title;
        this.subTitle = subTitle;
        this.moreVisible = moreVisible;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isMoreVisible() {
        return moreVisible;
    }

    public void setMoreVisible(boolean moreVisible) {
        this.moreVisible = moreVisible;
    }

    public ItemTypeEnum getItemType() {
        return itemType;
    }

    public void setItemType(ItemTypeEnum itemType) {
        this.itemType = itemType;
    }
}
