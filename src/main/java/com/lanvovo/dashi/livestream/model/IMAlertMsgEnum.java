package com.lanvovo.dashi.livestream.model;

/**
 * The sources of an alert message of a live room: the teacher is busy with another call, or a
 * nudge to reward the teacher.
 */
public enum IMAlertMsgEnum {

    APPLY_CALL_BUSY("apply_call_busy"),
    GUIDE_REWARD("guide_reward");

    private final String source;

    IMAlertMsgEnum(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
