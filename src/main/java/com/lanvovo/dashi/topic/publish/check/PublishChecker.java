package com.lanvovo.dashi.topic.publish.check;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.login.LoginService;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;

/**
 * Checks that the user may publish a topic before the publish page opens: a signed-out user is
 * sent to sign in first.
 */
public class PublishChecker {

    private final Activity activity;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Whether the user is sent to sign in when the check fails; otherwise a failed check does
     * nothing.
     */
    private final boolean isNotify;

    public PublishChecker(Activity activity, LifecycleOwner lifecycleOwner, boolean isNotify) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.isNotify = isNotify;
    }

    public void check() {
        LoginService loginService = (LoginService) Router.getService("/logins/main");
        if (loginService == null) {
            return;
        }
        if (UserCenter.isLogin()) {
            RouterUtils.navigate("/topic/publish");
        } else if (isNotify) {
            loginService.goLogin();
        }
    }
}
