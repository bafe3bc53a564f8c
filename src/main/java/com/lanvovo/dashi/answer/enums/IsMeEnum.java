package com.lanvovo.dashi.answer.enums;

/**
 * Whether a chat message was sent by the current user (is_me).
 */
public enum IsMeEnum {
    NOT_ME(0),
    IS_ME(1);

    private final int code;

    IsMeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
