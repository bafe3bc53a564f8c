package com.lanvovo.dashi.livestream.model;

/**
 * A user started a paid connection with the teacher; when it ends, how long it lasted (seconds),
 * what it cost and what was returned.
 */
public class IMPaidConnectModel extends IIMBaseModel {

    private String nickname;
    private int connectTime;
    private String consumeMoney;
    private String returnMoney;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(int connectTime) {
        this.connectTime = connectTime;
    }

    public String getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }
}
