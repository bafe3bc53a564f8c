package com.lanvovo.dashi.service.live;

import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.List;

/**
 * The live ranking card: its title, the avatars of the top users and the action a tap runs.
 */
public class RankingModel implements Serializable {

    private String title;
    private List<String> avatars;
    private String action;
    private transient JsonElement actionContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public JsonElement getActionContent() {
        return actionContent;
    }

    public void setActionContent(JsonElement actionContent) {
        this.actionContent = actionContent;
    }
}
