package com.lanvovo.dashi.service.ucenter;

/**
 * Tabs of a teacher home page.
 */
public enum UCenterTabTypeEnum {
    DYNAMIC(0),
    PROVIDER_SERVER(1);

    private final int value;

    UCenterTabTypeEnum(int value) {
        this.value = value;
    }

    public int getCode() {
        return value;
    }
}
