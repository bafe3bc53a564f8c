/*
 * Describes one entry of the chat's bottom tool box: an icon drawable resource id, a display name
 * and the ToolBoxTypeEnum value that tells the tools apart. Icon and name can be changed through
 * setters. The type can only be given to the constructor, because it has no setter.
 */
package com.lanvovo.dashi.answer.consult.model;

import com.lanvovo.dashi.answer.enums.ToolBoxTypeEnum;

import java.io.Serializable;

/**
 * @desc 聊天底部 工具箱 bean
 */
public class ChatPanelToolModel implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = -5293841020297972476L;

    /**
     * icon
     */
    private int iconDrawableResId;

    /**
     * 名字
     */
    private String name;

    /**
     * 对应的类型
     */
    private ToolBoxTypeEnum typeEnum;

    public int getIconDrawableResId() {
        return iconDrawableResId;
    }

    public void setIconDrawableResId(int iconDrawableResId) {
        this.iconDrawableResId = iconDrawableResId;
    }

    /**
     * The only place typeEnum is assigned, so a tool's type is fixed for the object's lifetime.
     */
    public ChatPanelToolModel(int iconDrawableResId, String name, ToolBoxTypeEnum typeEnum) {
        this.iconDrawableResId = iconDrawableResId;
        this.name = name;
        this.typeEnum = typeEnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ToolBoxTypeEnum getTypeEnum() {
        return typeEnum;
    }

    @Override
    public String toString() {
        // Reports itself as ChatPanelToolBean, not by the class's own name, so search logs for
        // that label.
        return "ChatPanelToolBean{" +
                "iconDrawableResId=" + iconDrawableResId +
                ", name='" + name + '\'' +
                ", typeEnum=" + typeEnum +
                '}';
    }
}
