package com.talvavan.base.ext

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** Clicks on one view closer together than this are taken as one (a double tap). */
private const val CLICK_INTERVAL = 500L

private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * Click listener that drops a click following the previous one on the same view too closely.
 */
fun <T : View> T.onClick(block: (T) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[this]
        if (last == null || now - last >= CLICK_INTERVAL) {
            lastClickTimes[this] = now
            block(this)
        }
    }
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * The activity a dialog was created for, or null.
 */
fun Dialog.getActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
