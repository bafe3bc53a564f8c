package com.lanvovo.dashi.home;

/**
 * In-memory state of the home screen for this run of the app: the home's current status and a
 * flag raised when the home tab is left while in status 2.
 */
public final class HomeState {

    private static int status;
    private static boolean flag;

    private HomeState() {
    }

    public static int getStatus() {
        return status;
    }

    public static void setStatus(int status) {
        HomeState.status = status;
    }

    public static boolean isFlag() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        HomeState.flag = flag;
    }
}
