package com.lanvovo.dashi.association_enter;

/**
 * Where the fans group join page was opened from.
 */
public enum FansGroupSource {
    LIVE_ROOM
}
