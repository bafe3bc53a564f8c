package com.melterio.livesdk.util

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * 拼接带样式文字：append 普通文字，appendColored / appendStyled 给这一段加上 span。
 */
class SpanBuilder : SpannableStringBuilder() {

    fun appendColored(text: CharSequence, vararg spans: Any): SpanBuilder = appendStyled(text, *spans)

    fun appendStyled(text: CharSequence, vararg spans: Any): SpanBuilder {
        val start = length
        append(text)
        spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }
}
