/*
 * Provides the LoginService implementation that ARouter registers at the route path below, for
 * one-key phone login through the ShanYan SDK. shanyanInit sets up the SDK singleton with the
 * debug flag and the app key from AppConfig. goPreLogin records a tracking event and then hands
 * the flow to a new OtherLoginClient, which reports its result through the given LoginCallback.
 * The class keeps no state of its own between calls.
 */
package com.lanvovo.dashi.shanyan;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.LoginCallback;
import com.lanvovo.dashi.shanyan.prelogin.OtherLoginClient;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;

import java.util.HashMap;

/**
 * 闪验
 *
 */
@Route(path = "/shanyan/logins/main", name = "闪验登录服务")
public class ShanYanLoginServiceImpl implements LoginService {

    @Override
    public void shanyanInit(Context context, boolean isDebug) {
        // setDebug is called before init, so the flag is already set when initialisation runs.
        OneKeyLoginManager.getInstance().setDebug(isDebug);
        OneKeyLoginManager.getInstance().init(context, AppConfig.getInstance().getAppKey(), new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                String sb = "code-->" + code +
                        "  result-->" + result;
            }
        });
    }

    @Override
    public void goPreLogin(Bundle bundle, LifecycleOwner owner, boolean isFromLogin, LoginCallback loginCallback) {
        HashMap<String, String> map = new HashMap<>();
        // The visitor-mode flag is sent as the text "true" or "false" because the event parameters
        // are a map of strings.
        map.put("visitor_mode", AppConfig.isVisitorMode() ? "true" : "false");
        EventTracker.onEvent("login_onekey_uv", "登录_一键登录_uv", map);

        // A new client is created on every call and bound to this owner and callback, so separate
        // login attempts don't share a client.
        new OtherLoginClient(owner, loginCallback).startOneKeyLogin(bundle, isFromLogin);
    }
}
