package com.lanvovo.dashi.live.room.ui.dialog.model;

import androidx.annotation.DrawableRes;

/**
 * 美颜面板的一项：选中与未选中时的图标、是否选中、名称
 */
public class BeautifyItem {

    @DrawableRes
    private final int selectedIconRes;
    @DrawableRes
    private final int unselectedIconRes;
    private boolean selected;
    private final String title;

    public BeautifyItem(@DrawableRes int selectedIconRes, @DrawableRes int unselectedIconRes, boolean selected, String title) {
        this.selectedIconRes = selectedIconRes;
        this.unselectedIconRes = unselectedIconRes;
        this.selected = selected;
        this.title = title;
    }

    public int selectedIconRes() {
        return selectedIconRes;
    }

    public int unselectedIconRes() {
        return unselectedIconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String title() {
        return title;
    }
}
