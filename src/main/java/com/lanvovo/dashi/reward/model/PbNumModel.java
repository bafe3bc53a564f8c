package com.lanvovo.dashi.reward.model;

import java.io.Serializable;

/**
 * The user's pb count, shown on the live room's reward panel.
 */
public class PbNumModel implements Serializable {

    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
