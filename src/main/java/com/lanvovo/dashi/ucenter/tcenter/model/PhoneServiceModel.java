package com.lanvovo.dashi.ucenter.tcenter.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

/**
 * The phone consulting card of a teacher's home page.
 */
public class PhoneServiceModel implements Serializable {
    private User user;

    public PhoneServiceModel() {
    }

    public PhoneServiceModel(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
