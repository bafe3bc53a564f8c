package com.talvavan.lingjidashi.base.lib.base;

import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * The logged-in user's membership, as the server last reported it (kept by UserCenter).
 */
public final class UserStatus {

    private UserStatus() {
    }

    /**
     * Whether the user is an SVIP member.
     */
    public static boolean isSvip() {
        return UserCenter.isVip();
    }

    /**
     * Whether the user is in the first period of SVIP membership: an SVIP member who is still a
     * new user.
     */
    public static boolean isFirstSvip() {
        return UserCenter.isVip() && UserCenter.isNewUser();
    }
}
