package com.lanvovo.dashi.service.answer.enums;

/**
 * What an uploaded voice message belongs to ("type" of the upload); the upload also names the
 * id of that room, question or follow-up question.
 */
public enum AudioSourceTypeEnum {
    PAY_CHAT_ROOM(1),
    FREE_CHAT_ROOM(2),
    QUESTION(3),
    PRESS_ASK(4);

    private final int code;

    AudioSourceTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
