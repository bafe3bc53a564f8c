package com.lanvovo.dashi.dailyactivity.ad.model;

import java.io.Serializable;

/**
 * An advert the server answers for a screen.
 */
public class AdModel implements Serializable {

    private String id;
    private String image;
    private String action;
    private String actionContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }
}
