package com.talvavan.base.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Shows the text in the view with every occurrence of highlight in the given colour.
 */
fun setHighlightText(text: String?, textView: TextView?, highlight: String?, @ColorRes colorRes: Int) {
    if (textView == null) {
        return
    }
    val content = text ?: ""
    if (highlight.isNullOrEmpty()) {
        textView.text = content
        return
    }
    val spannable = SpannableString(content)
    val color = ContextCompat.getColor(textView.context, colorRes)
    var start = content.indexOf(highlight)
    while (start >= 0) {
        spannable.setSpan(ForegroundColorSpan(color), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = content.indexOf(highlight, start + highlight.length)
    }
    textView.text = spannable
}
