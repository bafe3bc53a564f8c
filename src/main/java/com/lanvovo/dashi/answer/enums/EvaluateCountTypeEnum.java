package com.lanvovo.dashi.answer.enums;

/**
 * Whether an evaluation of an answer is the first one or a later one (sent to the server as the code).
 */
public enum EvaluateCountTypeEnum {
    FIRST_EVALUATE(1),
    NOT_FIRST_EVALUATE(2);

    private final int code;

    EvaluateCountTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
