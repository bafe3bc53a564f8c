/*
 * Top-level helpers for the live SDK: a vibration call that picks the API by Android version,
 * notice reporting through LiveSdk.sdkInterface that can add the current live type, an app label
 * lookup, a dp-to-pixel conversion and a click listener wrapper built on DebouncedClickListener.
 */
package com.melterio.livesdk.ext

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.view.DebouncedClickListener

/**
 * Does nothing on devices without a vibrator; from API 26 it uses a one-shot effect at default
 * amplitude, below that the older duration-only call.
 */
fun vibrate(context: Context, duration: Long) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (vibrator.hasVibrator()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(duration)
        }
    }
}

fun showNotice(
    title: String,
    content: String,
    map: HashMap<String, String>? = null
) {
    if (map == null) {
        // Without extra data, tag the notice with the current live type
        val typeMap = HashMap<String, String>()
        // If no room info is set, typeMap stays empty and is still sent.
        LiveController.mIMRoomInfoModel?.let { IMRoomInfoModel ->
            if (IMRoomInfoModel.isVideoLive) {
                typeMap["type"] = "1"
            } else {
                typeMap["type"] = "0"
            }
        }
        LiveSdk.sdkInterface.showNotice(title, content, typeMap)
    } else {
        // A caller's map is passed through unchanged, with no type key added.
        LiveSdk.sdkInterface.showNotice(title, content, map)
    }
}

/** 打点，同 [showNotice]（附当前直播类型）。 */
fun trackEvent(title: String, content: String) = showNotice(title, content)

/**
 * Any lookup failure is swallowed, so the result is an empty string rather than an exception.
 */
fun getAppName(context: Context): String {
    var appName = ""
    try {
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        appName = applicationInfo.loadLabel(context.packageManager).toString()
    } catch (e: Exception) {
    }

    return appName
}

fun Int.dpToPx(): Float {
    // The result uses the system display density and is not truncated: 10.dpToPx() at density 2.0
    // gives 20.5f.
    return this * Resources.getSystem().displayMetrics.density + 0.5f
}

fun View.setOnSingleClickListener(listener : (View) -> Unit) {
    this.setOnClickListener(object: DebouncedClickListener(){
        override fun onDebouncedClick(v: View?) {
            // The non-null assertion throws if a click ever arrives with a null view.
            listener(v!!)
        }

    })
}
