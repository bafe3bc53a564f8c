/*
 * Carries one message string fixed at construction and returned unchanged by its getter.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

public class FastTestNoFoundTestModel {

    private String message;

    public FastTestNoFoundTestModel(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
