package oms.mmc.util;

import android.content.Context;

/**
 * Sign-in state under this name; see LoginUtils.
 */
public class AccountUtil {

    public static boolean isLogin(Context context) {
        return LoginUtils.isLogin(context);
    }
}
