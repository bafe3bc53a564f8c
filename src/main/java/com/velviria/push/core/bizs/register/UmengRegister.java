package com.velviria.push.core.bizs.register;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import oms.mmc.util.L;

/**
 * The default push channel: registers with the Umeng push agent, with its default message and
 * notification handling. The app replaces it (MMCPushAgent.setRegister) to add its own handlers.
 */
public class UmengRegister implements IRegister {

    @Override
    public void register(Context context, String resourcePackageName) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        if (!TextUtils.isEmpty(resourcePackageName)) {
            pushAgent.setResourcePackageName(resourcePackageName);
        }
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                L.log((Object) "push", "device token:" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                L.log((Object) "push", "register error:" + s + " " + s1);
            }
        });
    }
}
