package com.lanvovo.dashi.service.topic.enums;

/**
 * Tabs of the favourites page (/topic/collect): what was collected, and what is followed. The
 * type is the tab's position and the value of the "extra_collect_type" extra.
 */
public enum CollectEnum {
    COLLECT(0),
    FOLLOW(1);

    private final int type;

    CollectEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
