package com.lanvovo.dashi.service.answer;

/**
 * Kinds of ask-teacher orders; the code is the tab index of the order list (consult rooms, fortune telling, questions, touting).
 */
public enum OrderTypeEnum {
    CONSULT(0),
    FAST(1),
    QUESTION(2),
    EAVESDROP(3),
    CONSULT_SERVER(0);

    private final int value;

    OrderTypeEnum(int value) {
        this.value = value;
    }

    public int getCode() {
        return value;
    }
}
