/*
 * Declares the source of display text for lunar-calendar data: each method maps an integer
 * position to a name string for years, months, days, hours, solar terms, festivals, animals,
 * constellations or weekdays, and two methods return whole arrays of stem-branch names.
 */
package com.velviria.alg.lunar;

/**
 * An implementation decides the wording; callers pass only the index and take back the string.
 */
public interface ILunarDataListener {

    /*
     * 获取岁名
     */
    public String getYearName(int pos);

    /*
     * 获取月名
     */
    public String getMonthName(int pos);

    /*
     * 获取日名
     */
    public String getDayName(int pos);

    /*
     * 获取时名
     */
    public String getHourName(int pos);

    /*
     * 获取节气名
     */
    public String getSolarTermName(int pos);

    /*
     * 获取节日名
     */
    public String getFestivalName(int pos);

    /**
     * 获取生肖名
     */
    public String getAnimalName(int pos);

    /**
     * 获取星座名
     */
    public String getConstellationName(int pos);

    /**
     * 获取天干地支1
     */
    public String[] getStemBranchNames();

    /**
     * 星期
     */
    public String getWeekName(int pos);

    /**
     * 天干地支2
     */
    public String[] getStemBranchNamesShort();

}
