package com.lanvovo.dashi.answer.enums;

/**
 * Which list a question of "my asks" belongs to, sent when updating or deleting it.
 */
public enum MineAskSourceTypeEnum {
    FAST_TEST_AND_NOMAL(1),
    TOUTING(2);

    private final int code;

    MineAskSourceTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
