package com.lanvovo.dashi.me.follow.model;

/**
 * Which friend list to load: the users followed, or the fans.
 */
public enum FriendTypeEnum {
    FOLLOW("follow"),
    FANS("fans");

    private final String type;

    FriendTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
