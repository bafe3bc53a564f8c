/*
 * Carries a single text value as a Serializable object. The constructor sets it and the setter may
 * replace it; there is no null check and no other state.
 */
package com.lanvovo.dashi.answer.mine.model;

import java.io.Serializable;

public class AskReserveTipModel implements Serializable {

    private static final long serialVersionUID = -7965869968468211138L;

    private String reserveTip;

    public AskReserveTipModel(String reserveTip) {
        this.reserveTip = reserveTip;
    }

    public String getReserveTip() {
        return reserveTip;
    }

    public void setReserveTip(String reserveTip) {
        this.reserveTip = reserveTip;
    }
}
