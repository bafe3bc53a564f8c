package com.talvavan.lingjidashi.base.lib.view.banner.model;

import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * What a tap on a server-given item does: an action name and its content, which the home
 * service's message handler reads (as JSON text).
 */
public class ActionModel implements Serializable {
    private String action;
    private JsonElement actionContent;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /** The content as the server sent it; its toString() is the JSON text. */
    public Object getActionContent() {
        return actionContent == null ? "" : actionContent;
    }

    public void setActionContent(JsonElement actionContent) {
        this.actionContent = actionContent;
    }
}
