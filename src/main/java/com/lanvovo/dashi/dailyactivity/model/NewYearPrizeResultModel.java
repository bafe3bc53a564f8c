package com.lanvovo.dashi.dailyactivity.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The new-year prize of the user: the number drawn, the coins won, and whether it was received (status 1).
 */
public class NewYearPrizeResultModel implements Serializable {
    @SerializedName("user_number")
    private String userNumber;
    private String coin;
    private int status;

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The prize is waiting to be received.
     */
    public boolean shouldGet() {
        return status == 0;
    }
}
