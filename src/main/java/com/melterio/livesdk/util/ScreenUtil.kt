package com.melterio.livesdk.util

import android.content.Context

/**
 * 屏幕尺寸相关。
 */
object ScreenUtil {

    /** 底部弹窗的最大高度：屏幕高度的七成。 */
    fun getMaxHeight(context: Context): Int = (context.resources.displayMetrics.heightPixels * 0.7f).toInt()
}
