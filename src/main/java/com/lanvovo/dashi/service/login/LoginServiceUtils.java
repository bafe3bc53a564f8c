package com.lanvovo.dashi.service.login;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Helpers shared by the login services.
 */
public final class LoginServiceUtils {

    private LoginServiceUtils() {
    }

    /**
     * Initialises the one-key carrier login (the /shanyan/logins/main service) for the given
     * service; nothing happens when that service is not present or is the caller itself.
     */
    public static void initFromShanyan(LoginService caller, Context context, boolean preGetPhoneNumber) {
        Object service = ARouter.getInstance().build("/shanyan/logins/main").navigation();
        if (service instanceof LoginService && service != caller) {
            ((LoginService) service).shanyanInit(context, preGetPhoneNumber);
        }
    }
}
