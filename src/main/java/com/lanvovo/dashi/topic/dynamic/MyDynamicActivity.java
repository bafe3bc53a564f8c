package com.lanvovo.dashi.topic.dynamic;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.router.Router;

/**
 * 我的动态: the signed-in user's dynamics are the timeline of their own user centre, so this page
 * opens that centre (or the login page when nobody is signed in) and closes.
 */
public class MyDynamicActivity extends BaseLingJiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginService loginService = (LoginService) Router.getService("/logins/main");
        String uid = loginService == null ? null : loginService.getUid();
        if (TextUtils.isEmpty(uid)) {
            if (loginService != null) {
                loginService.goLogin();
            }
        } else {
            UCenterService uCenterService = (UCenterService) Router.getService("/ucenters/main");
            if (uCenterService != null) {
                uCenterService.goUCenter(uid);
            }
        }
        finish();
    }
}
