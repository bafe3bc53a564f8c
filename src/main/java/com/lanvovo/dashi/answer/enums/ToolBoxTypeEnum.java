package com.lanvovo.dashi.answer.enums;

/**
 * Tools of the consulting-room tool box.
 */
public enum ToolBoxTypeEnum {
    CHOOSE_GALLERY(1),
    TAKE_PICTURE(2),
    OPEN_MINGPAN(3),
    REWARD(4);

    private final int code;

    ToolBoxTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
