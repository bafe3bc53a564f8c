/*
 * Numbers the home tabs by pager position, which is the order in which HomeTabFragment adds its
 * pages: follow 0, recommend 1, live 2.
 */
package com.lanvovo.dashi.home_app;

public enum HomeTabTypeEnum {
    /**
     * 首页关注
     */
    FOLLOW(0),

    /**
     * 首页推荐
     */
    RECOMMEND(1),

    /**
     * 首页直播
     */
    LIVE(2);
    private final int type;

    HomeTabTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
