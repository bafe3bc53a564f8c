package com.lanvovo.dashi.websocket.type;

/**
 * The "type" of a frame of the consulting room's web socket.
 */
public enum WssCommandType {
    ERROR("error"),
    WARNING("warning"),
    BIND_ROOM("bind"),
    ROOM_INFO("roomInfo"),
    MSG_UNREAD_NUM("msgNoReadNum"),
    MSG_LIST("msgList"),
    SEND_MSG("sendMsg"),
    HEART_BEAT("ping"),
    TEACHER_PHRASE_LIST("phraseList"),
    IS_TO_USER_ONLINE("isToUserOnline"),
    VOICE_COMPLETE("voiceComplete"),
    ORDER("order"),
    SEND_MSG_LIMIT("sendMsgLimit"),
    CLOSE_ROOM("closeRoom"),
    RE_OPEN_ROOM("reOpenRoom"),
    DELETE_MSG("deleteMsg"),
    USER_REMIND_FREE_CALL_TIME("userRemindFreeCallTime");

    private final String code;

    WssCommandType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code;
    }
}
