package com.lanvovo.dashi.livestream.model;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * The user went up a level: the new level, its medal, the new rights (welfare) and the action
 * behind the "get it now" button (action and its content, for the home's action dispatcher).
 */
public class IMUserLevelUpModel extends IIMBaseModel {

    private int level;
    private String medalUrl;
    private List<WelfareBean> welfare;
    private String action;
    private JsonObject actionContent;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMedalUrl() {
        return medalUrl;
    }

    public void setMedalUrl(String medalUrl) {
        this.medalUrl = medalUrl;
    }

    public List<WelfareBean> getWelfare() {
        return welfare;
    }

    public void setWelfare(List<WelfareBean> welfare) {
        this.welfare = welfare;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public JsonObject getActionContent() {
        return actionContent;
    }

    public void setActionContent(JsonObject actionContent) {
        this.actionContent = actionContent;
    }

    /**
     * One right that comes with the level.
     */
    public static class WelfareBean implements Serializable {

        private String icon;
        private String title;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
