package com.lanvovo.dashi.answer.enums;

/**
 * Pages of the consulting-room chat panel; the index is the page position.
 */
public enum ChatPanelPageTypeEnum {
    EMOJI(0),
    TOOL_BOX(1);

    private final int code;

    ChatPanelPageTypeEnum(int code) {
        this.code = code;
    }

    public int getIndex() {
        return code;
    }
}
