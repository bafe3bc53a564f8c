package com.lanvovo.dashi.service.home;

/**
 * Sub tabs of the recommend tab; the code is the pager position (follow, recommend, live).
 */
public enum HomeSubTypeEnum {
    FOLLOW(0),
    RECOMMEND(1),
    LIVE(2),
    TALKING_OUT(3);

    private final int code;

    HomeSubTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
