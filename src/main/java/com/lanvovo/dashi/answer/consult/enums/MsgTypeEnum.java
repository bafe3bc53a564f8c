/*
 * Chat message kinds mapped to integer codes, with toString returning the code, so TEXT prints as
 * "1". The codes are not contiguous: no constant carries 4.
 */
package com.lanvovo.dashi.answer.consult.enums;

public enum MsgTypeEnum {
    /**
     * 文字消息
     */
    TEXT(1),
    /**
     * 图片消息
     */
    IMAGE(2),
    /**
     * 语音消息
     */
    VOICE(3),
    /**
     * 打赏消息
     */
    REWARD(5),
    /**
     * 推荐付费服务消息
     */
    RECOMMEND_SERVER(6),
    /**
     * 付费服务消息
     */
    PAY_SERVER(7),
    /**
     * 老师的自我介绍消息
     */
    TEACHER_INTRODUCTION(8);

    private int mCode;

    MsgTypeEnum(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return String.valueOf(mCode);
    }
}
