package com.lanvovo.dashi.service.login.model;

/**
 * Result of a login: the session token and the user id.
 */
public class LoginModel {
    private String token;
    private String uid;
    private boolean newUser;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * True when this login created the account.
     */
    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
