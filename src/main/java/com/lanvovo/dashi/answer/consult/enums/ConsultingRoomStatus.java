/*
 * Stages of a consulting room, each paired with an integer code. toString returns that code, so
 * WAIT_EVALUATION prints as "2" rather than its name.
 */
package com.lanvovo.dashi.answer.consult.enums;

public enum ConsultingRoomStatus {
    /**
     * 咨询进行中
     */
    IN_PROGRESS(1),
    /**
     * 等待评价
     */
    WAIT_EVALUATION(2),
    /**
     * 已经评价
     */
    HAVE_EVALUATION(3);

    private int mCode;

    ConsultingRoomStatus(int mCode) {
        this.mCode = mCode;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return String.valueOf(mCode);
    }
}
