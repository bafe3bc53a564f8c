package com.talvavan.lingjidashi.base.lib.core;

/**
 * 当前账号的快捷查询
 */
public final class AccountHelper {

    private AccountHelper() {
    }

    public static String getUid() {
        return UserCenter.getUid();
    }

    /**
     * True in the user app, false in the teacher app.
     */
    public static boolean isUserApp() {
        return AppConfig.getInstance().isUserApp();
    }
}
