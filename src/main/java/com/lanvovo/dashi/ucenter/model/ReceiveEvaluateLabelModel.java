package com.lanvovo.dashi.ucenter.model;

/**
 * The title row of the evaluations a teacher received, with their count.
 */
public class ReceiveEvaluateLabelModel {
    private final int evaluateCount;

    public ReceiveEvaluateLabelModel(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }
}
