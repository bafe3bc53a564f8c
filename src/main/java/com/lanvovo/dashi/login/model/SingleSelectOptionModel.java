package com.lanvovo.dashi.login.model;

import java.io.Serializable;

/**
 * One option of a single-choice page (BaseSingleOptionFragment): its title, the value it stands
 * for, and whether it is the chosen one.
 */
public class SingleSelectOptionModel implements Serializable {

    private String title;
    private Object itemData;
    private boolean select;

    public SingleSelectOptionModel(String title, Object itemData) {
        this.title = title;
        this.itemData = itemData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getItemData() {
        return itemData;
    }

    public void setItemData(Object itemData) {
        this.itemData = itemData;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
