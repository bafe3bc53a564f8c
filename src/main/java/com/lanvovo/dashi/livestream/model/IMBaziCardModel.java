package com.lanvovo.dashi.livestream.model;

/**
 * A bazi card sent in a live room: the gender and birthday to analyse.
 */
public class IMBaziCardModel extends IIMBaseModel {

    private int gender;
    private long birthday;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}
