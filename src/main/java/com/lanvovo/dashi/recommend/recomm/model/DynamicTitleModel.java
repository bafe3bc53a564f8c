package com.lanvovo.dashi.recommend.recomm.model;

import java.io.Serializable;

/**
 * The title row above the feed of the recommend list.
 */
public class DynamicTitleModel implements Serializable {
    private final String title;

    public DynamicTitleModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
