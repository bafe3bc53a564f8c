/*
 * Sends a logged-in user who has not bound a phone to the login page after calling
 * StorageHelper.markShown; otherwise continues via showNext.
 */
package com.lanvovo.dashi.home.dialog.chain;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.utils.user.UserInfoHelper;
import com.talvavan.lingjidashi.base.lib.view.login.LoginLauncher;

/**
 * <p>Description: 检查登录后是否绑定手机，没有绑定需绑定手机</p>
 *
 */
public class LoginGuardDialog extends DialogStep {
    @Override
    public void show2(FragmentActivity activity) {
        if (isInvalid(activity)) {
            return;
        }
        // 登录且没绑定手机，启动登录页
        if (StorageHelper.isLogin() && !UserInfoHelper.getInstance().isBindPhone()) {
            StorageHelper.markShown();
            LoginLauncher.launch(activity, activity);
        } else {
            // 没登录或者已绑定手机，进入下一步
            showNext(activity);
        }
    }
}
