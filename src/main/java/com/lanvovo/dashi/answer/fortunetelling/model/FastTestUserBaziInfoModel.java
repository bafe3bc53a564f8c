/*
 * Serializable container for a list of UserBaziInfoModel entries; the getter and setter pass the
 * same list reference through without copying it.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

import com.lanvovo.dashi.service.login.UserBaziInfoModel;

import java.io.Serializable;
import java.util.List;

public class FastTestUserBaziInfoModel implements Serializable {
    private static final long serialVersionUID = -9025783029904378222L;

    private List<UserBaziInfoModel> mBaziInfoList;

    /**
     * Returns null until setBaziInfoList has been called.
     */
    public List<UserBaziInfoModel> getBaziInfoList() {
        return mBaziInfoList;
    }

    public void setBaziInfoList(List<UserBaziInfoModel> baziInfoList) {
        mBaziInfoList = baziInfoList;
    }

}
