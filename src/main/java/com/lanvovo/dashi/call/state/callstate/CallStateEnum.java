package com.lanvovo.dashi.call.state.callstate;

/**
 * The states of a voice call: idle, waiting for the other side, talking, ended.
 */
public enum CallStateEnum {
    IDLE(0),
    WAIT(1),
    ING(2),
    END(3);

    private final int callstate;

    CallStateEnum(int callstate) {
        this.callstate = callstate;
    }

    public int getCallstate() {
        return callstate;
    }
}
