package com.lanvovo.dashi.livestream.model;

/**
 * A message of a live room: the state of the room's festival red-packet event. downAt is the time
 * (seconds) the red-packet rain starts, icon its badge picture, receive whether the user already
 * took the reward, pkRewardTip the PK reward text to show (empty: none).
 */
public class IMAnnualFestivalModel extends IIMBaseModel {

    private long downAt;
    private String icon;
    private boolean receive;
    private String pkRewardTip;

    public long getDownAt() {
        return downAt;
    }

    public void setDownAt(long downAt) {
        this.downAt = downAt;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    public String getPkRewardTip() {
        return pkRewardTip;
    }

    public void setPkRewardTip(String pkRewardTip) {
        this.pkRewardTip = pkRewardTip;
    }
}
