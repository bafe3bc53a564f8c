package com.velviria.alg.lunar;

/**
 * A date of the Chinese lunar calendar: lunar year, month (1-12), day (1-30), and whether the
 * month is a leap month.
 */
public class Lunar {

    private final int lunarYear;
    private final int lunarMonth;
    private final int lunarDay;
    private final boolean leapMonth;

    public Lunar(int lunarYear, int lunarMonth, int lunarDay, boolean leapMonth) {
        this.lunarYear = lunarYear;
        this.lunarMonth = lunarMonth;
        this.lunarDay = lunarDay;
        this.leapMonth = leapMonth;
    }

    public int getLunarYear() {
        return lunarYear;
    }

    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getLunarDay() {
        return lunarDay;
    }

    public boolean isLeapMonth() {
        return leapMonth;
    }
}
