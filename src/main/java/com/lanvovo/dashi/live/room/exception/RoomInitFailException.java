package com.lanvovo.dashi.live.room.exception;

/**
 * 进入直播间失败（IM 登录或加群失败），带 IM 返回的错误码
 */
public class RoomInitFailException extends RuntimeException {

    private final int code;

    public RoomInitFailException(int code) {
        super("room init failed: " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
