package com.talvavan.lingjidashi.base.lib.utils;

import com.talvavan.lingjidashi.base.lib.utils.user.UserInfoHelper;

/**
 * Facts about the account last used on this device.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    /**
     * The phone number of the last logged-in user's saved record; "" when there is none.
     */
    public static String getLastPhone() {
        return UserInfoHelper.getInstance().getPhone();
    }
}
