package com.talvavan.lingjidashi.base.lib.view.login;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.checker.ContextChecker;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;

/**
 * Opens the login flow for a logged-in user who still has to bind a phone number.
 */
public class LoginLauncher {

    private static final String PATH_BIND_PHONE = "/login/login/bind_phone";

    public static void launch(Activity activity, LifecycleOwner lifecycleOwner) {
        if (ContextChecker.isInvalid(activity)) {
            return;
        }
        RouterUtils.navigate(PATH_BIND_PHONE);
    }
}
