/*
 * Gson-mapped prize response carrying two boolean flags read from ces_code and status.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPrizeResponseModel implements Serializable {

    private static final long serialVersionUID = 8475105754245470356L;

    @Expose
    @SerializedName("ces_code")
    private boolean cesCode;
    @Expose
    @SerializedName("status")
    private boolean status;

    public boolean isCesCode() {
        return cesCode;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public GetPrizeResponseModel setCesCode(boolean cesCode) {
        this.cesCode = cesCode;
        return this;
    }

    public GetPrizeResponseModel setStatus(boolean status) {
        this.status = status;
        return this;
    }
}
