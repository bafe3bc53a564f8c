package com.talvavan.lingjidashi.base.lib.base;

/**
 * Set after a chat message (text, voice, image) was sent, so that the consult lists know to load
 * their data again the next time they show; reading it with {@link #consume()} clears it.
 */
public final class ConsultRefreshFlag {

    private static volatile boolean needRefresh;

    private ConsultRefreshFlag() {
    }

    public static void setNeedRefresh(boolean refresh) {
        needRefresh = refresh;
    }

    public static boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * @return whether a refresh was asked for; the flag is cleared
     */
    public static boolean consume() {
        boolean refresh = needRefresh;
        needRefresh = false;
        return refresh;
    }
}
