package com.lanvovo.dashi.service.login;

import com.lanvovo.dashi.service.base.CalendarTypeEnum;

import java.io.Serializable;

/**
 * A birthday as the user-info requests send it: its time in seconds, the hour and the calendar it
 * was entered in.
 */
public class BirthdayInfo implements Serializable {

    private long timestamp;
    private int hours;
    private CalendarTypeEnum calendarType;

    public BirthdayInfo() {
    }

    public BirthdayInfo(long timestamp, int hours, CalendarTypeEnum calendarType) {
        this.timestamp = timestamp;
        this.hours = hours;
        this.calendarType = calendarType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public CalendarTypeEnum getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(CalendarTypeEnum calendarType) {
        this.calendarType = calendarType;
    }
}
