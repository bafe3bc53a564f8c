package com.talvavan.lingjidashi.base.lib.base;

/**
 * Whether in-app reminds (a new message's banner) must wait: while the user is in a live room.
 */
public final class RemindGuard {

    private RemindGuard() {
    }

    public static boolean isBlocked() {
        return BaseAppState.isInLiveRoom();
    }
}
