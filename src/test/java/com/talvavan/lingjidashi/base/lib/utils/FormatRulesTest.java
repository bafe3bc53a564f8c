package com.talvavan.lingjidashi.base.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/** The texts screens show for times, prices, discounts and counts (TimeUtil, NumberUtils). */
public class FormatRulesTest {

    @Test
    public void durationsAreShownAsClocksAndHoursMinutes() {
        assertEquals("02:05", TimeUtil.formatSeconds(125));
        assertEquals("01:02:05", TimeUtil.formatTime(3725));
        assertEquals("00:00", TimeUtil.formatCountdown(-5));
        assertEquals("01小时02分钟", TimeUtil.formatHoursMinutes(3725));
    }

    @Test
    public void timeAgoPicksTheLargestUnitPassed() {
        long now = System.currentTimeMillis() / 1000L;
        assertEquals("刚刚", TimeUtil.formatTimeAgo(now - 30));
        assertEquals("2分钟前", TimeUtil.formatTimeAgo(now - 150));
        assertEquals("2小时前", TimeUtil.formatTimeAgo(now - 7230));
        assertEquals("1天前", TimeUtil.formatTimeAgo(now - 90000));
    }

    @Test
    public void sameDayComparesTheLocalCalendarDay() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 5, 0, 1, 0);
        long earlyMorning = c.getTimeInMillis();
        c.set(2024, Calendar.MARCH, 5, 23, 59, 0);
        long lateEvening = c.getTimeInMillis();
        c.set(2025, Calendar.MARCH, 5, 12, 0, 0);
        long yearLater = c.getTimeInMillis();
        assertTrue(TimeUtil.isSameDay(earlyMorning, lateEvening));
        assertFalse(TimeUtil.isSameDay(lateEvening, lateEvening + 2 * 60_000L));
        assertFalse(TimeUtil.isSameDay(earlyMorning, yearLater));
        assertTrue(TimeUtil.isToday(System.currentTimeMillis()));
    }

    @Test
    public void pricesKeepAtMostTwoDecimalsWithoutTrailingZeros() {
        assertEquals("12.5", NumberUtils.formatPrice(12.50));
        assertEquals("3", NumberUtils.formatPrice(3.0));
        assertEquals("10", NumberUtils.formatPrice(9.999));
        assertEquals("0.01", NumberUtils.formatPrice(0.005));
        assertEquals("19.9", NumberUtils.formatPrice(19.9f));
        assertEquals("66", NumberUtils.formatPrice(66));
        assertEquals("8.8", NumberUtils.formatPrice(" 8.80 "));
        assertEquals("0", NumberUtils.formatPrice(""));
        assertEquals("0", NumberUtils.formatPrice((String) null));
        assertEquals("免费", NumberUtils.formatPrice("免费"));
    }

    @Test
    public void discountsAreShownInZheDigits() {
        assertEquals("8.5", NumberUtils.formatDiscount(0.85));
        assertEquals("10", NumberUtils.formatDiscount(1.0));
        assertEquals("7.5", NumberUtils.formatDiscount(7.5));
        assertEquals("8", NumberUtils.formatDiscount(0.8f));
        assertEquals("无", NumberUtils.formatDiscount("无"));
    }

    @Test
    public void countsFromTenThousandAreShownInWanRoundedDown() {
        assertEquals("9999", NumberUtils.formatCount(9999));
        assertEquals("1万", NumberUtils.formatCount(10000));
        assertEquals("1.2万", NumberUtils.formatCount(12345L));
        assertEquals("1.9万", NumberUtils.formatPlayCount(19999));
        assertEquals("2万", NumberUtils.formatNum("20000"));
        assertEquals("abc", NumberUtils.formatCount("abc"));
    }
}
