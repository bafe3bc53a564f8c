/*
 * Value holding one picker result: the source view, type, year, month, day, hour and date text.
 * Nothing changes it after construction. Getters cover the numbers, and toString prints every
 * field.
 */
package com.talvavan.lingjidashi.base.lib.utils.rx;

import oms.mmc.widget.LunarDateTimeView;

public class LunarDataTimePickInfo {

    /**
     * Read only by toString; no getter exposes it.
     */
    private LunarDateTimeView picker;

    private int type;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    /**
     * Taken from the event's time argument, or 0 for the initial snapshot.
     */
    private int hour;
    /**
     * Lunar text from the event, or "" for the initial snapshot. Only toString reads it.
     */
    private String date;


    public LunarDataTimePickInfo(LunarDateTimeView picker, int type, int year, int monthOfYear, int dayOfMonth, int hour, String date) {
        this.picker = picker;
        this.type = type;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        this.hour = hour;
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getHour() {
        return hour;
    }

    @Override
    public String toString() {
        return "LunarDataTimePickInfo{" +
                "picker=" + picker +
                ", type=" + type +
                ", year=" + year +
                ", monthOfYear=" + monthOfYear +
                ", dayOfMonth=" + dayOfMonth +
                ", hour=" + hour +
                ", date='" + date + '\'' +
                '}';
    }
}
