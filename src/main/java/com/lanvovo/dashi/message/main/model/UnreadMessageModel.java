package com.lanvovo.dashi.message.main.model;

import java.io.Serializable;

/**
 * Unread message counts per category.
 */
public class UnreadMessageModel implements Serializable {
    private int notice;
    private int server;
    private int interact;

    public int getNotice() {
        return notice;
    }

    public int getServer() {
        return server;
    }

    public int getInteract() {
        return interact;
    }

    public int getTotal() {
        return notice + server + interact;
    }
}
