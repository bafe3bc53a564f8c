package com.melterio.livesdk.view.rvindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * 分页指示点：[setDotCount] 排出若干圆点，[setCurrentDot] 高亮当前页。
 */
class DotLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var current = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setDotCount(count: Int) {
        removeAllViews()
        val size = (6 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val dot = View(context)
            val lp = LayoutParams(size, size)
            lp.leftMargin = size / 2
            lp.rightMargin = size / 2
            addView(dot, lp)
        }
        setCurrentDot(if (current < count) current else 0)
    }

    fun setCurrentDot(index: Int) {
        current = index
        for (i in 0 until childCount) {
            val d = GradientDrawable()
            d.shape = GradientDrawable.OVAL
            d.setColor(if (i == index) Color.WHITE else 0x66FFFFFF)
            getChildAt(i).background = d
        }
    }
}
