package com.lanvovo.dashi.answer.fastask.model;

import java.io.Serializable;

/**
 * The auto-match row on top of the teacher choice list: shows the assistant's avatar.
 */
public class AutoMatchModel implements Serializable {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
