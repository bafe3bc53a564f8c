package com.talvavan.lingjidashi.base.lib.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static DecimalFormat twoDigitFormat = new DecimalFormat("00");

    public static String formatDate(String format, long timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(new Date(timeStamp));
    }

    /**
     * Input is in seconds. 3725 gives "01小时02分钟", and the leftover seconds are dropped.
     */
    public static String formatHoursMinutes(long timeStamp) {
        int hour = (int) (timeStamp / 3600L);
        int min = (int) ((timeStamp - hour * 3600) / 60L);
        return twoDigitFormat.format(hour) + "小时" + twoDigitFormat.format(min) + "分钟";
    }

    /**
     * timeStamp is in seconds. The thresholds are strict, so exactly 60 s gives "刚刚", and 90000 s
     * gives "1天前".
     */
    public static String formatTimeAgo(long timeStamp) {
        long now = System.currentTimeMillis() / 1000L;
        long diff = now - timeStamp;

        if (diff > 24 * 60 * 60) {
            return (diff / (24 * 60 * 60)) + "天前";
        }

        if (diff > 60 * 60) {
            return (diff / (60 * 60)) + "小时前";
        }

        if (diff > 60) {
            return (diff / 60) + "分钟前";
        }

        return "刚刚";
    }

    /*
     * The names below are the ones the callers use for time formatting.
     */

    /**
     * Seconds as a clock: 125 gives "02:05", 3725 gives "01:02:05". Negative input counts as 0.
     */
    public static String formatSeconds(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hour = seconds / 3600L;
        long min = (seconds % 3600L) / 60L;
        long sec = seconds % 60L;
        String clock = twoDigitFormat.format(min) + ":" + twoDigitFormat.format(sec);
        return hour > 0 ? twoDigitFormat.format(hour) + ":" + clock : clock;
    }

    public static String formatCountdown(long seconds) {
        return formatSeconds(seconds);
    }

    public static String formatTime(long seconds) {
        return formatSeconds(seconds);
    }

    public static String format(long seconds) {
        return formatSeconds(seconds);
    }

    public static String formatTime(String format, long timeStamp) {
        return formatDate(format, timeStamp);
    }

    public static String format(String format, long timeStamp) {
        return formatDate(format, timeStamp);
    }

    /**
     * A time stamp in milliseconds as month, day and time of day: "MM月dd日 HH:mm".
     */
    public static String formatFreeTime(long timeStamp) {
        return formatDate("MM月dd日 HH:mm", timeStamp);
    }

    public static String formatNow(String format) {
        return formatDate(format, System.currentTimeMillis());
    }

    /**
     * Whether two time stamps (milliseconds) fall on the same local calendar day.
     */
    public static boolean isSameDay(long timeStamp1, long timeStamp2) {
        java.util.Calendar c1 = java.util.Calendar.getInstance();
        c1.setTimeInMillis(timeStamp1);
        java.util.Calendar c2 = java.util.Calendar.getInstance();
        c2.setTimeInMillis(timeStamp2);
        return c1.get(java.util.Calendar.YEAR) == c2.get(java.util.Calendar.YEAR)
                && c1.get(java.util.Calendar.DAY_OF_YEAR) == c2.get(java.util.Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long timeStamp) {
        return isSameDay(timeStamp, System.currentTimeMillis());
    }

    /**
     * Appends the remaining time (milliseconds, as a clock) to the builder and returns it.
     */
    public static CharSequence formatCountdown(Spanny builder, long remainMillis) {
        return builder.append(formatSeconds(remainMillis / 1000L));
    }

    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * A birth time stamp (seconds) as a solar date: "yyyy年MM月dd日", with " HH时" when withHour.
     */
    public static String formatSolar(long timeStamp, boolean withHour) {
        return formatDate(withHour ? "yyyy年MM月dd日 HH时" : "yyyy年MM月dd日", timeStamp * 1000L);
    }

    /**
     * A birth time stamp (seconds) as a Chinese lunar date, e.g. "1990年正月初八" (a leap month
     * reads "闰"), with " HH时" when withHour.
     */
    public static String formatLunar(long timeStamp, boolean withHour) {
        android.icu.util.ChineseCalendar calendar = new android.icu.util.ChineseCalendar();
        calendar.setTimeInMillis(timeStamp * 1000L);
        java.util.Calendar solar = java.util.Calendar.getInstance();
        solar.setTimeInMillis(timeStamp * 1000L);
        int month = calendar.get(android.icu.util.ChineseCalendar.MONTH);
        int day = calendar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        boolean leap = calendar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
        // The lunar year starts near the solar one; a date before the lunar new year belongs to
        // the year before.
        int year = solar.get(java.util.Calendar.YEAR) - (month > solar.get(java.util.Calendar.MONTH) ? 1 : 0);
        String dayText;
        if (day == 10) {
            dayText = "初十";
        } else if (day == 20) {
            dayText = "二十";
        } else if (day == 30) {
            dayText = "三十";
        } else {
            dayText = LUNAR_DAY_TENS[day / 10] + LUNAR_DIGITS[day % 10];
        }
        String text = year + "年" + (leap ? "闰" : "") + LUNAR_MONTHS[month] + "月" + dayText;
        if (withHour) {
            text += " " + twoDigitFormat.format(solar.get(java.util.Calendar.HOUR_OF_DAY)) + "时";
        }
        return text;
    }
}
