package com.lanvovo.dashi.live.room.user;

/**
 * The outcome of logging the viewer into the live room (and its IM group): whether it succeeded and
 * whether it was a login again after the connection was lost.
 */
public class LoginStateModel {

    private final boolean loginSuccess;
    private final boolean relogin;

    public LoginStateModel(boolean loginSuccess, boolean relogin) {
        this.loginSuccess = loginSuccess;
        this.relogin = relogin;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public boolean isRelogin() {
        return relogin;
    }
}
