package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * The ranks of both sides of a PK: the inviting teacher's side (from) and the invited one's (to).
 */
public class PKRankInfoModel implements Serializable {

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
