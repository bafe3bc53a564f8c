/*
 * Turns second counts and millisecond timestamps into display strings, with only the two-digit
 * padding format shared between calls.
 */
package com.melterio.livesdk.util

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatUtil {

    var decimalFormat = DecimalFormat("00")

    /**
     * 125 gives "2:05"; minutes are not capped at 59.
     */
    fun formatMinutesSeconds(totalSeconds: Long): String {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%d:%02d", minutes, seconds)
    }

    /**
     * 3725 gives hour 1, rest 125, minute 2, sec 5, so "01:02:05"; under one hour only "MM:SS" is
     * returned.
     */
    fun formatDuration(second: Long): String {
        val hour = (second / 3600).toInt()
        val rest = second - hour * 3600
        val minute = (rest / 60).toInt()
        val sec = (rest - minute * 60).toInt()
        return if (hour == 0) decimalFormat.format(minute.toLong()) + ":" + decimalFormat.format(
            sec.toLong()
        ) else decimalFormat.format(
            hour.toLong()
        ) + ":" + decimalFormat.format(
            minute.toLong()
        ) + ":" + decimalFormat.format(
            sec.toLong()
        )
    }

    fun formatDate(pattern: String, timestamp: Long): String {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return simpleDateFormat.format(Date(timestamp))
    }
}
