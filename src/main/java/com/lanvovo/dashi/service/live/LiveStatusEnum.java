package com.lanvovo.dashi.service.live;

/**
 * Status of a live room as the server codes it: 0 announced (waiting), 1 living, 2 closed.
 */
public enum LiveStatusEnum {
    WAIT(0),
    LIVING(1),
    CLOSED(2);

    private final int code;

    LiveStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
