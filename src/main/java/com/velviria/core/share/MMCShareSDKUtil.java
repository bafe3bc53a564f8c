/*
 * Prepares the share module at startup: initShareSdk passes the app key and secret to MobSDK, then
 * initializes ShareBitmapUtil with the same context.
 */
package com.velviria.core.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velviria.core.share.utils.ShareBitmapUtil;
import com.mob.MobSDK;

public class MMCShareSDKUtil {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private MultiPlatformShare multiPlatformShare = new MultiPlatformShare();

    public static void initShareSdk(Context context) {
        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        ShareBitmapUtil.init(context);
    }
}
