package com.talvavan.lingjidashi.base.lib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 冻结金币提示：标题、按钮文字与按钮的跳转（action / action_content）
 */
public class FreezeCoinModel implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("button")
    private String button;

    @SerializedName("action")
    private String action;

    @SerializedName("action_content")
    private String actionContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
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
