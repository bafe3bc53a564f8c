package com.lanvovo.dashi.livestream.model;

/**
 * The PK score of both rooms.
 */
public class IMLivePKRankModel extends IIMBaseModel {

    private PKRankModel fromInfo;
    private PKRankModel toInfo;

    public PKRankModel getFromInfo() {
        return fromInfo;
    }

    public void setFromInfo(PKRankModel fromInfo) {
        this.fromInfo = fromInfo;
    }

    public PKRankModel getToInfo() {
        return toInfo;
    }

    public void setToInfo(PKRankModel toInfo) {
        this.toInfo = toInfo;
    }
}
