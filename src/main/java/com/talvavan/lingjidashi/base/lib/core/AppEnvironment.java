package com.talvavan.lingjidashi.base.lib.core;

/**
 * Which client this is and which home it runs: the teacher client (as opposed to the user app),
 * and the alternate home, whose feed comes from its own address: the basic (simple) mode's home.
 */
public final class AppEnvironment {

    private static final AppEnvironment INSTANCE = new AppEnvironment();

    private AppEnvironment() {
    }

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public boolean isTeacherClient() {
        return AppConfig.isTeacherApp();
    }

    public boolean isAlternateHomeMode() {
        return AppConfig.getInstance().isSimpleMode();
    }
}
