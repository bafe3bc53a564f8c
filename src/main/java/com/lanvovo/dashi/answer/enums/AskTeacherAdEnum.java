package com.lanvovo.dashi.answer.enums;

/**
 * Kinds of advertising rows on the ask-teacher home page; the code is MainAdModel.type.
 */
public enum AskTeacherAdEnum {
    BRAND_SLOGAN(1);

    private final int code;

    AskTeacherAdEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
