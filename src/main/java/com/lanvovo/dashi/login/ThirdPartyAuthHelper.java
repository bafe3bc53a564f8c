package com.lanvovo.dashi.login;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

/**
 * Asks a third-party platform to authorize the user. No platform sign-in is set up in this
 * build, so every request is refused and the user is told so.
 */
public class ThirdPartyAuthHelper {

    private final FragmentActivity activity;

    public ThirdPartyAuthHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void authorize(Platform platform) {
        if (activity != null) {
            ToastUtil.showToast(activity, R.string.login_auth_refused);
        }
    }
}
