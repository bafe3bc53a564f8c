package com.melterio.livesdk.util

import android.widget.TextView

/**
 * 通话网络质量：把对应的图标放在文字左边。
 */
object NetworkQualityIcon {

    fun setIcon(textView: TextView, drawableRes: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }
}
