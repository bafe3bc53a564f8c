package com.talvavan.lingjidashi.base.lib.base;

import com.talvavan.lingjidashi.base.lib.utils.AccountUtils;

/**
 * What a login page fills in from the last login on this device.
 */
public final class LoginCache {

    private LoginCache() {
    }

    /**
     * The phone number of the last logged-in user; "" when there is none.
     */
    public static String getPhone() {
        return AccountUtils.getLastPhone();
    }
}
