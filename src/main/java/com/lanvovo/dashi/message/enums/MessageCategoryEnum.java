package com.lanvovo.dashi.message.enums;

/**
 * Categories of the message list; the type is the value of the "type" request parameter.
 */
public enum MessageCategoryEnum {
    NOTICE("notice"),
    SERVER("server"),
    INTERACT("interact");

    private final String type;

    MessageCategoryEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
