package com.lanvovo.dashi.live.room.model;

import java.io.Serializable;

/**
 * The PB (reward points) the user received.
 */
public class ReceivePbModel implements Serializable {

    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
