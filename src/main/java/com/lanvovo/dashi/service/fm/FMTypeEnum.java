package com.lanvovo.dashi.service.fm;

/**
 * Kinds of FM programme lists.
 */
public enum FMTypeEnum {
    TEACHER("teacher");

    private final String value;

    FMTypeEnum(String value) {
        this.value = value;
    }

    public String getType() {
        return value;
    }
}
