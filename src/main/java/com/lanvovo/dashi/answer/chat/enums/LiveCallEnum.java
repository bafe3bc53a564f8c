/*
 * Three video-call states, each holding a fixed integer code (0, 1 or 2) that getCode returns.
 */
package com.lanvovo.dashi.answer.chat.enums;

public enum LiveCallEnum{

    /**
     * 未视频通话
     */
    CLOSED(0),
    /**
     * 已建立视频通话
     */
    OPENED(1),
    /**
     * 禁止显示视频通话按钮
     */
    FORBIDDEN(2), ;
    private int mCode;

    LiveCallEnum(int code){
        this.mCode = code;
    }

    public int getCode(){
        return mCode;
    }
}
