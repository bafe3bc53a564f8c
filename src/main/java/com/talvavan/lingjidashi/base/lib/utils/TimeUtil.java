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
}
