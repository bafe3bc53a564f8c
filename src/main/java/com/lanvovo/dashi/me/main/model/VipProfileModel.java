package com.lanvovo.dashi.me.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Points and experience of the user: current experience and the experience of the next level.
 */
public class VipProfileModel implements Serializable {
    private int point;
    private double exp;
    @SerializedName("exp_top")
    private double expTop;

    public int getPoint() {
        return point;
    }

    public double getExp() {
        return exp;
    }

    public double getExpTop() {
        return expTop;
    }
}
