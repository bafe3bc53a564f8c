package com.lanvovo.dashi.livestream;

import com.lanvovo.dashi.livestream.service.ImEventService;

/**
 * The live module's IM side: the signed-in user's IM identity and the stream of IM events. The IM
 * cloud is not part of this app, so login keeps the identity and no connection is made: no
 * messages arrive.
 */
public class LiveService2 {

    private static volatile LiveService2 instance;

    private final ImEventService imEventService = new ImEventService();

    private String cloudId;

    public static LiveService2 getInstance() {
        if (instance == null) {
            synchronized (LiveService2.class) {
                if (instance == null) {
                    instance = new LiveService2();
                }
            }
        }
        return instance;
    }

    public ImEventService getImEventService() {
        return imEventService;
    }

    /**
     * Signs the user in to IM with the cloud id and signature of the app's account; the profile
     * (nickname, avatar, sex, birthday) is what the room shows of the user.
     */
    public void login(String cloudId, String cloudSign, String nickname, String avatar, int sex, String birthday) {
        this.cloudId = cloudId;
    }
}
