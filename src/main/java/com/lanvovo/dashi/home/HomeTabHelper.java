package com.lanvovo.dashi.home;

/**
 * Resets what the home screen kept from its last load, before an action takes the user elsewhere:
 * the dispatch data it cached and the state of its tab, which then loads again.
 */
public final class HomeTabHelper {

    private HomeTabHelper() {
    }

    public static void clearHomeCache() {
        HomeStorage.INSTANCE.setDispatcherData("");
        HomeStorage.INSTANCE.setDispatcherAllData("");
    }

    public static void resetHomeTab() {
        HomeState.setStatus(0);
        HomeState.setFlag(false);
        HomeRefresher.refreshHomeTab();
    }
}
