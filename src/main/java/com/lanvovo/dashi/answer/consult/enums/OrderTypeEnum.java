/*
 * Order kinds with integer codes 1 and 2.
 */
package com.lanvovo.dashi.answer.consult.enums;

/**
 * 订单类型
 */
public enum OrderTypeEnum {
    /**
     * 打赏
     */
    REWARD(1),

    /**
     * 服务
     */
    CONSULT_SERVER(2);

    private int mCode;

    OrderTypeEnum(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * This changes the code on the shared enum constant, so every later getCode call anywhere in
     * the process sees the new value.
     */
    public void setCode(int mCode) {
        this.mCode = mCode;
    }


}
