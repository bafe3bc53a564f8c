package com.lanvovo.dashi.fm.live.model;

import java.io.Serializable;

/**
 * 音频解锁结果
 */
public class AudioUnlockModel implements Serializable {

    /**
     * 解锁后给用户的提示
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
