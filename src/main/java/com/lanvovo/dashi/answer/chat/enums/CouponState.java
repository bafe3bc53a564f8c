package com.lanvovo.dashi.answer.chat.enums;

/**
 * The state of a coupon sent in the chat.
 */
public enum CouponState {
    /**
     * Not used yet: it can be used on the teacher's services.
     */
    STATUS_UNUSED(0),
    STATUS_USED(1),
    STATUS_EXPIRED(2);

    private final int code;

    CouponState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
