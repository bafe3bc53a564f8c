/*
 * Read-only pair of a birthday string and the CalendarTypeEnum it is expressed in; both values are
 * set in the constructor and no setters exist to change them.
 */
package com.lanvovo.dashi.service.login;

import com.lanvovo.dashi.service.base.CalendarTypeEnum;

public class BirthdayInfoModel {

    private String birthday;


    private CalendarTypeEnum calendarType;


    public BirthdayInfoModel(String birthday, CalendarTypeEnum calendarType) {
        this.birthday = birthday;
        this.calendarType = calendarType;
    }

    public String getBirthday() {
        return birthday;
    }

    public CalendarTypeEnum getCalendarType() {
        return calendarType;
    }
}
