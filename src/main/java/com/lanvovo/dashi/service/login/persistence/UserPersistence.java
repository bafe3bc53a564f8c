package com.lanvovo.dashi.service.login.persistence;

import com.lanvovo.dashi.service.login.User;

/**
 * The locally stored users: read one by uid, store one back.
 */
public class UserPersistence {

    private final UserDataBiz dataBiz = new UserDataBiz();

    /**
     * The stored user with this uid, or null when there is none.
     */
    public User getUser(String uid) {
        try {
            return dataBiz.loadLocalUser(uid).blockingGet();
        } catch (Exception e) {
            return null;
        }
    }

    public void saveUser(User user) {
        dataBiz.saveUser(user);
    }
}
