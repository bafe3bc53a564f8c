package com.lanvovo.dashi.livestream;

import com.lanvovo.dashi.livestream.im.IMService;

/**
 * Holds the IM service of the app.
 */
public class IMManager {

    private static volatile IMManager instance;

    private final IMService imService = new IMService();

    public static IMManager instance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public IMService getImService() {
        return imService;
    }
}
