package com.lanvovo.dashi.service.answer.model;

import java.io.Serializable;

/**
 * A text message that a consulting room sends by itself as soon as it is open (for example the
 * question the user chose before entering the room).
 */
public class AutoSendMsgModel implements Serializable {

    private String msg;

    public AutoSendMsgModel(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
