package com.lanvovo.dashi.ucenter.service.model;

import androidx.annotation.DrawableRes;

/**
 * A title row of the service card: the text and the icon left of it.
 */
public class ServiceTitleModel {
    private final String name;
    @DrawableRes
    private final int drawable;

    public ServiceTitleModel(String name, @DrawableRes int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }
}
