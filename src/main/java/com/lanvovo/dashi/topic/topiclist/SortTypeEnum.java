package com.lanvovo.dashi.topic.topiclist;

/**
 * Order of a topic list; the code is the value of the "sort" request parameter.
 */
public enum SortTypeEnum {
    HOT(1),
    NEW(2);

    private final int code;

    SortTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
