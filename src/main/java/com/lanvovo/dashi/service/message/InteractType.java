package com.lanvovo.dashi.service.message;

/**
 * Kinds of interaction messages (the type of the interaction message list).
 */
public enum InteractType {
    ALL("all"),
    LIKE("like"),
    COMMENT("comment"),
    REPLY_TOPIC("reply"),
    INVITE("invite"),
    USER_TOPIC("user_topic");

    private final String value;

    InteractType(String value) {
        this.value = value;
    }

    public String getType() {
        return value;
    }
}
