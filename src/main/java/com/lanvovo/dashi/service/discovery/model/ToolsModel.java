package com.lanvovo.dashi.service.discovery.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 一个工具入口：名称、图标、角标提示，点击时交给 HomeService.msgHandle 的 action 及其内容，以及打点的事件与标签
 */
public class ToolsModel implements Serializable {

    private String name;
    private String icon;
    private String toast;
    private String action;
    @SerializedName("action_content")
    private JsonElement actionContent;
    @SerializedName("dig_point_event")
    private String digPointEvent;
    @SerializedName("dig_point_label")
    private String digPointLabel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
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

    public String getDigPointEvent() {
        return digPointEvent;
    }

    public void setDigPointEvent(String digPointEvent) {
        this.digPointEvent = digPointEvent;
    }

    public String getDigPointLabel() {
        return digPointLabel;
    }

    public void setDigPointLabel(String digPointLabel) {
        this.digPointLabel = digPointLabel;
    }
}
