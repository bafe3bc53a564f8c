/*
 * Serializable wrapper around a single User for list binding; setUser swaps the reference and the
 * constructor stores the given object itself.
 */
package com.lanvovo.dashi.me.main;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

public class TempModel implements Serializable {
    private static final long serialVersionUID = -7174773905708448351L;

    private User mUser;

    public TempModel(User user) {
        mUser = user;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }
}
