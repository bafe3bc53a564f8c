/*
 * Gson-mapped wrapper for a single ltv_id string, left null when the key is absent from the
 * response.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LtvIdModel implements Serializable {
    private static final long serialVersionUID = 4287286529938319452L;
    @SerializedName("ltv_id")
    @Expose
    private String ltvId;

    public String getLtvId() {
        return ltvId;
    }

    public void setLtvId(String ltvId) {
        this.ltvId = ltvId;
    }
}
