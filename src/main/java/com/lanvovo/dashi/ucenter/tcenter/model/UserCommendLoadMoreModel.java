/*
 * Serializable holder of one teacher id, set only in the constructor and read through
 * getTeacherId; no null check is made, so a null id passes through.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import java.io.Serializable;

public class UserCommendLoadMoreModel implements Serializable {

    private static final long serialVersionUID = -933401595011289265L;
    private String teacherId;

    public UserCommendLoadMoreModel(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherId() {
        return teacherId;
    }
}
