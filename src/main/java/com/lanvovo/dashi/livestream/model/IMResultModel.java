package com.lanvovo.dashi.livestream.model;

/**
 * The result of an IM call (login, joining a group): the IM result code, 0 for success; code
 * 10010 means the group was disbanded.
 */
public class IMResultModel {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_GROUP_DISBAND = 10010;

    private final int code;
    private final String msg;

    public IMResultModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isGroupDisband() {
        return code == CODE_GROUP_DISBAND;
    }

    @Override
    public String toString() {
        return "IMResultModel{code=" + code + ", msg=" + msg + "}";
    }
}
