package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * The IM session a message came through: peer is the group id (or the user id of a single chat).
 */
public class IMSessionInfoModel implements Serializable {

    private String peer;

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }
}
