package oms.mmc.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Pending Intent 帮助类
 *
 */
object PendingIntentHelper {

    /**
     * Android 12 (API 31) and later reject a PendingIntent that has neither FLAG_MUTABLE nor
     * FLAG_IMMUTABLE, so that branch passes FLAG_MUTABLE together with FLAG_UPDATE_CURRENT.
     * Older versions get FLAG_UPDATE_CURRENT alone.
     */
    @JvmStatic
    fun createBroadcastPendingIntent(context: Context?, requestCode: Int, intent: Intent): PendingIntent? {
        // 兼容 Android 12+
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        ) else PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * This uses the same version split as the broadcast helper, but the intent starts an activity.
     */
    @JvmStatic
    fun createActivityPendingIntent(context: Context?, requestCode: Int, intent: Intent): PendingIntent? {
        // 兼容 Android 12+
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        ) else PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

}
