package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * The result of logging in to a streaming room.
 */
public class ZegoSdkModel implements Serializable {

    private boolean success;

    private int code;

    public ZegoSdkModel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
