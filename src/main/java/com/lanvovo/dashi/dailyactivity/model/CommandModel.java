package com.lanvovo.dashi.dailyactivity.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * What a copied command (#command#) stands for: a title and text to confirm, and the action it runs.
 */
public class CommandModel implements Serializable {
    private String title;
    private String content;
    private String action;
    @SerializedName("action_content")
    private com.google.gson.JsonElement actionContent;
    @SerializedName("is_popup")
    private boolean popup;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public com.google.gson.JsonElement getActionContent() {
        return actionContent;
    }

    public void setActionContent(com.google.gson.JsonElement actionContent) {
        this.actionContent = actionContent;
    }

    /**
     * Whether the command is confirmed in a dialog first, or its action runs at once.
     */
    public boolean isPopup() {
        return popup;
    }

    public void setPopup(boolean popup) {
        this.popup = popup;
    }
}
