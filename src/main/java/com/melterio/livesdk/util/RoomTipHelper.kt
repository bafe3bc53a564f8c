package com.melterio.livesdk.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 公屏提示文字：把其中一段换成指定颜色。
 */
object RoomTipHelper {

    /** tip 整句里，从 info 开始的那一段用 colorRes 的颜色。 */
    fun setTipText(context: Context, textView: TextView, tip: String, info: String, colorRes: Int) {
        textView.text = colored(context, tip, info, colorRes)
    }

    /** text 里第一次出现的 highlight 用 colorRes 的颜色。 */
    fun highlight(context: Context, textView: TextView, text: String, highlight: String, colorRes: Int) {
        textView.text = colored(context, text, highlight, colorRes)
    }

    private fun colored(context: Context, text: String, part: String, colorRes: Int): CharSequence {
        val start = if (part.isEmpty()) -1 else text.indexOf(part)
        if (start < 0) return text
        val span = SpannableString(text)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }
}
