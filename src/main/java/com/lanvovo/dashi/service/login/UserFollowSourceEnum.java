package com.lanvovo.dashi.service.login;

/**
 * Where the user followed someone.
 */
public enum UserFollowSourceEnum {
    HOME_RECOMMEND,
    LIVE_ROOM,
    LIVE_OVER,
    UCENTER
}
