package com.lanvovo.dashi.service.answer.enums;

/**
 * Sort field of a teacher list ("sort" parameter): overall (the server's default order, so it is
 * not sent), reputation (star rating) or the number of answers.
 */
public enum SortEnum {
    SYNTHESIZE("synthesize"),
    STAR("star"),
    ANSWERS("answers");

    private final String code;

    SortEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
