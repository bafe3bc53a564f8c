/*
 * Returns the device's push registration id from the Umeng PushAgent instance obtained with the
 * given context.
 */
package com.velviria.push.core.util;

import android.content.Context;

import com.umeng.message.PushAgent;

public class UmengPushUtil {

    public static String getRegistrationId2(Context context) {

        PushAgent pushAgent = PushAgent.getInstance(context);

        return pushAgent.getRegistrationId();
    }
}
