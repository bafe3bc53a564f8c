package com.lanvovo.dashi.service.home;

/**
 * Home page tabs. The code is the pager position of the tab in the home screen
 * (recommend, ask teacher, message, mine); the newer home names its first tab HOME_TAB.
 */
public enum HomeTypeEnum {
    RECOMMEND(0),
    HOME_TAB(0),
    ZIXUN(1),
    MESSAGE(2),
    MINE(3),
    LIVE(4),
    DISCOVERY_TAB(5);

    private final int code;

    HomeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
