/*
 * Named command strings, each constant carrying its literal and returning it from both getCode and
 * toString. String concatenation therefore emits "ping" for HEART_BEAT, not the constant name.
 */
package com.lanvovo.dashi.answer.consult.enums;

public enum WssCommandTypeEnum {
    /**
     * 网络异常
     */
    ERROR("error"),
    /**
     * 警告
     */
    WARNING("warning"),
    /**
     * 连接后需要绑定房间
     */
    BIND_ROOM("bind"),
    /**
     * 房间信息
     */
    ROOM_INFO("roomInfo"),
    /**
     * 未读消息数量
     */
    MSG_UNREAD_NUM("msgNoReadNum"),
    /**
     * 消息列表
     */
    MSG_LIST("msgList"),
    /**
     * 发送消息
     */
    SEND_MSG("sendMsg"),
    /**
     * 心跳
     */
    HEART_BEAT("ping"),
    /**
     * B端老师常用语
     */
    TEACHER_PHRASE_LIST("phraseList"),
    /**
     * 用户是否在线
     */
    IS_TO_USER_ONLINE("isToUserOnline"),

    /**
     * 语音播放完成
     */
    VOICE_COMPLETE("voiceComplete"),
    /**
     * 订单
     */
    ORDER("order"),
    /**
     * 发送消息限制
     */
    SEND_MSG_LIMIT("sendMsgLimit");

    private String mCode;

    /**
     * The parameter is called name but is stored as the code string.
     */
    WssCommandTypeEnum(String name) {
        this.mCode = name;
    }

    public String getCode() {
        return mCode;
    }

    /**
     * String.valueOf returns a String unchanged, turning only null into "null". Every constant
     * passes a literal, so mCode comes back as is.
     */
    @Override
    public String toString() {
        return String.valueOf(mCode);
    }
}
