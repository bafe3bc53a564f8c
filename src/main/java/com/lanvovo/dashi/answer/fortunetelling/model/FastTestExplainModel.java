/*
 * Wraps one FastTestDetailModel given at construction and exposes it only through a getter.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

public class FastTestExplainModel {

    private FastTestDetailModel detail;

    public FastTestExplainModel(FastTestDetailModel detail) {
        this.detail = detail;
    }

    public FastTestDetailModel getDetail() {
        return detail;
    }
}
