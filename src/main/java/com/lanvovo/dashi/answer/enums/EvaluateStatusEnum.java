package com.lanvovo.dashi.answer.enums;

/**
 * Evaluation state of a question (is_evaluate).
 */
public enum EvaluateStatusEnum {
    WAIT_EVALUATE(0),
    HAS_EVALUATE(1);

    private final int code;

    EvaluateStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
