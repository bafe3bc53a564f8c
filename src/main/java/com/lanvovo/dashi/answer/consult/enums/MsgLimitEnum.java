/*
 * Send-limit flag with code 1 for LIMIT and 0 for REMOVE_LIMIT. toString is not overridden and
 * gives the constant name.
 */
package com.lanvovo.dashi.answer.consult.enums;

public enum MsgLimitEnum {
    /**
     * 限制发送
     */
    LIMIT(1),
    /**
     * 解除限制
     */
    REMOVE_LIMIT(0);

    private int mCode;

    MsgLimitEnum(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
