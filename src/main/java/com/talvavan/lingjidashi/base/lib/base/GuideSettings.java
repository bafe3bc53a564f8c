package com.talvavan.lingjidashi.base.lib.base;

/**
 * 新手引导是否正在显示（同一时间只显示一个引导）
 */
public final class GuideSettings {

    private static volatile boolean guideShowing;

    private GuideSettings() {
    }

    public static boolean isGuideShowing() {
        return guideShowing;
    }

    public static void setGuideShowing(boolean showing) {
        guideShowing = showing;
    }
}
