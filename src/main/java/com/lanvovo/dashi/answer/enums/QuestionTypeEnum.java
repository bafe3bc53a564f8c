package com.lanvovo.dashi.answer.enums;

/**
 * Kinds of questions (ask_type): a normal question or a fast test.
 */
public enum QuestionTypeEnum {
    NORMAL(1),
    FLASH_TEST(2);

    private final int code;

    QuestionTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
