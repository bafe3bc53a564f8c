package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

/**
 * The pre-sales consulting card of an assistant teacher: title, subtitle and picture.
 */
public class PreSales implements Serializable {
    private String title;
    private String subtitle;
    private String images;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImages() {
        return images;
    }
}
