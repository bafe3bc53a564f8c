/*
 * Configures and starts Umeng push registration. It sets the resource package name if given and
 * uses the app's label as the notification channel name. It disables notification sound, then
 * installs the custom-message handler and the notification-click handler. Only after these steps
 * does it register, logging the device token or the failure details. getAppName resolves the label
 * and gives null when the context, package manager or lookup fails.
 */
package com.velviria.talvavan.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velviria.push.core.bizs.register.IRegister;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import oms.mmc.util.L;

public class LUmengRegister implements IRegister {
    @Override
    public void register(Context context, String resourcePackageName) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        // An empty or null name leaves the Umeng default resource package unchanged.
        if (!TextUtils.isEmpty(resourcePackageName)) {
            pushAgent.setResourcePackageName(resourcePackageName);
        }
        // The channel name is the app's visible label; when getAppName returns null or empty, the
        // channel name is not set.
        String channel = getAppName(context);
        if (!TextUtils.isEmpty(channel)) {
            pushAgent.setNotificationChannelName(channel);
        }
        pushAgent.setNotificationPlaySound(0);
        //设置消息处理
        pushAgent.setMessageHandler(new LCustomMessageHandler());
        // 设置通知点击处理
        pushAgent.setNotificationClickHandler(new LNotificationMessageHandler());
        // Handlers are set before this call so that messages arriving right after registration are
        // already routed to them.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The device token is only logged here; nothing stores it.
                L.log((Object) "push","device token："+deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                L.log((Object) "push","register error 信息:"+s+"\n 信息2:"+ s1);
            }
        });
    }

    /**
     * 获取App的名称
     *
     * @param context
     * @return App的名称
     */
    public String getAppName(Context context) {
        // A null context gives null, so the caller skips setting the channel name.
        if (context == null) {
            return null;
        }
        PackageManager packageManager;
        ApplicationInfo applicationInfo;
        // Any exception while looking up the package, such as an unknown package name, is turned
        // into a null result.
        try {
            packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // Flag 0 asks for the basic application info with no extra metadata.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }
}
