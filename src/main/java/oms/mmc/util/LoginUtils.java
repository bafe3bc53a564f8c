package oms.mmc.util;

import android.content.Context;

/**
 * Sign-in state of the app's user. The library does not keep the user itself: the app hands in
 * its check at start (setLoginChecker); until then nobody counts as signed in.
 */
public class LoginUtils {

    /** The app's answer to "is a user signed in?". */
    public interface LoginChecker {
        boolean isLogin(Context context);
    }

    private static volatile LoginChecker loginChecker;

    public static void setLoginChecker(LoginChecker checker) {
        loginChecker = checker;
    }

    public static boolean isLogin(Context context) {
        LoginChecker checker = loginChecker;
        return checker != null && checker.isLogin(context);
    }
}
