/*
 * Numbers the helper flow's steps 0 to 4 for LittleHelperFlow's receiver-step checks.
 */
package com.lanvovo.dashi.answer.fastask;

public enum StepEnum {
    STEP_FIRST(0),
    STEP_DESC_QUESTION(1),
    STEP_BAZI(2),
    STEP_GENDER(3),
    STEP_LAST(4);

    private final int step;

    StepEnum(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
