package com.lanvovo.dashi.service.base;

/**
 * Where a banner or ad is shown; its type is sent as the "class" of a banner or ad request.
 */
public enum AdSourceEnum {
    RECOMMEND(1),
    SPLASH_PAGE(2),
    NEW_PATH_BANNER(3),
    COMPOUND_TOOL_BANNER(4);

    private final int type;

    AdSourceEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
