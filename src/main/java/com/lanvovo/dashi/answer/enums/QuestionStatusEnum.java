package com.lanvovo.dashi.answer.enums;

/**
 * State of a question or consulting order (status).
 */
public enum QuestionStatusEnum {
    WAIT_PAY(0),
    WAIT_ANSWER(1),
    HAVE_TO_ANSWER(2),
    EXPIRED(3);

    private final int code;

    QuestionStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
