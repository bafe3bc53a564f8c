package com.lanvovo.dashi.login;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

/**
 * Events of the login page.
 */
public final class LoginStatistics {

    private LoginStatistics() {
    }

    /**
     * A third-party login button was tapped ("QQ", "Wechat").
     */
    public static void onThirdLoginClick(String platform) {
        EventTracker.onEvent("login_thirdlogin_click", "登录_三方登录_" + platform);
    }
}
