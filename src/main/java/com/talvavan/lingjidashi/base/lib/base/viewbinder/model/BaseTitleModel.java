package com.talvavan.lingjidashi.base.lib.base.viewbinder.model;

/**
 * A title row of a list.
 */
public class BaseTitleModel {

    private final String titleString;

    public BaseTitleModel(String titleString) {
        this.titleString = titleString;
    }

    public String getTitleString() {
        return titleString;
    }
}
