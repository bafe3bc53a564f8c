package com.lanvovo.dashi.share.api;

/**
 * Third-party platforms for sharing and for logging in with a third-party account.
 */
public enum Platform {
    QQ,
    WE_CHAT,
    WEIBO
}
