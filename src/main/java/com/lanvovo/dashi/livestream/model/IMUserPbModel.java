package com.lanvovo.dashi.livestream.model;

/**
 * The user's number of PB (a reward point).
 */
public class IMUserPbModel extends IIMBaseModel {

    private int pbNumber;

    public int getPbNumber() {
        return pbNumber;
    }

    public void setPbNumber(int pbNumber) {
        this.pbNumber = pbNumber;
    }
}
