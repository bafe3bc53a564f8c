package com.lanvovo.dashi.service.provider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.LoginService;

/**
 * Looks up the app's services.
 */
public final class ServiceProvider {

    private ServiceProvider() {
    }

    /**
     * The login service (/logins/main), or null when it is not registered.
     */
    public static LoginService getLoginService() {
        Object service = ARouter.getInstance().build("/logins/main").navigation();
        return service instanceof LoginService ? (LoginService) service : null;
    }
}
