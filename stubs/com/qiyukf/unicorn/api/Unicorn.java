// Stand-in for NetEase QiYu customer service (com.qiyukf.unicorn, not served by Maven) - plain stand-in:
// with no service to reach, the user info is kept and opening the service screen does nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private static YSFUserInfo userInfo;

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
