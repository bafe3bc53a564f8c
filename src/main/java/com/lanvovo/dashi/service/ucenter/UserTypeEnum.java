package com.lanvovo.dashi.service.ucenter;

/**
 * User types as the server codes them.
 */
public enum UserTypeEnum {
    USER(1),
    TEACHER(2),
    SALES(3);

    private final int value;

    UserTypeEnum(int value) {
        this.value = value;
    }

    public int getCode() {
        return value;
    }
}
