/*
 * Carries one tip message string, set by the constructor and replaceable through the setter, as a
 * Serializable value with no other state.
 */
package com.lanvovo.dashi.answer.mine.model;

import java.io.Serializable;

public class PressQuestionTipModel implements Serializable {

    private static final long serialVersionUID = 5083102325473661783L;
    private String tipMsg;

    public PressQuestionTipModel(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }
}
