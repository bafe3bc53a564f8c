package com.lanvovo.dashi.service.login;

import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.base.SexEnum;

/**
 * Parameters for adding a birth record (bazi) of the user.
 */
public class AddUserBaziParamsModel {
    private String name;
    private SexEnum sexEnum;
    private String birthday;
    private String hours;
    private CalendarTypeEnum calendarTypeEnum;
    private String province;
    private String city;
    private long birTimestamp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SexEnum getSexEnum() {
        return sexEnum;
    }

    public void setSexEnum(SexEnum sexEnum) {
        this.sexEnum = sexEnum;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public CalendarTypeEnum getCalendarTypeEnum() {
        return calendarTypeEnum;
    }

    public void setCalendarTypeEnum(CalendarTypeEnum calendarTypeEnum) {
        this.calendarTypeEnum = calendarTypeEnum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getBirTimestamp() {
        return birTimestamp;
    }

    public void setBirTimestamp(long birTimestamp) {
        this.birTimestamp = birTimestamp;
    }
}
