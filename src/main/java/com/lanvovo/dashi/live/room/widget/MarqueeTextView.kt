/*
 * Scrolls its text sideways by shifting the canvas by an animated offset, and watches the gaps
 * between draws to raise a completion callback. onSizeChanged starts the animator when the text is
 * narrower than the view. Each animator update stores the offset and invalidates, so onDraw
 * redraws shifted. onDraw also times its frames once the listener setter has armed the timing. The
 * view always reports itself focused and ignores losing focus.
 */
package com.lanvovo.dashi.live.room.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 走马灯
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 滚动的偏移量
     */
    private var scrollOffset = 0
    /**
     * The shift is applied only after startMarqueeScroll, so the text stays in place until then.
     */
    private var marqueeRunning = false

    private var marqueeAnimator: ValueAnimator? = null

    /**
     * The offset runs from -(w+30) through 0 to w+30 and is negated when drawn. For text 200px
     * wide, the text starts shifted 230px right and ends 230px left over 10s, then restarts.
     */
    private fun startMarqueeScroll() {
        marqueeRunning = true
        marqueeAnimator?.cancel()
        // The width is measured from the text present now. Later text changes are not re-measured
        // until the next start.
        val textWidth = paint.measureText(text.toString()).toInt()
        marqueeAnimator = ValueAnimator.ofInt(-(textWidth + 30), 0, textWidth + 30).apply {
            duration = 10000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                scrollOffset = it.animatedValue as Int
                invalidate()
            }
        }
        marqueeAnimator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animator resumes after reattaching only if a scroll was started before.
        if (marqueeRunning) marqueeAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        marqueeAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Appends ideographic spaces until they are wider than the view, stopping after 21. The result
     * always has 1 to 21 characters.
     */
    val space: String?
        get() {
            val builder = StringBuilder()
            for (i in 0..20) {
                builder.append("　")
                if (paint.measureText(builder.toString()) > width) {
                    break
                }
            }
            return builder.toString()
        }

    override fun isFocused(): Boolean {
        return true
    }

    /**
     * 上一帧Draw的时间
     */
    private var lastFrameTime = 0L

    /**
     * 帧时间间隔
     */
    private var frameInterval = 0L
    private var onMarqueeCompleteListener: OnMarqueeCompleteListener? = null

    interface OnMarqueeCompleteListener {
        fun onMarqueeComplete()
    }

    override fun onDraw(canvas: Canvas) {
        if (marqueeRunning) {
            canvas.translate(-scrollOffset.toFloat(), 0f)
        }
        super.onDraw(canvas)
        // The -1 values set by the listener setter drive a small state machine. The first draw
        // records the time, the second stores the frame gap, and later draws compare against it.
        // With a 16ms gap, a pause over 96ms fires the callback. While frameInterval is 0, timing
        // stays off.
        if (lastFrameTime == -1L) {
            lastFrameTime = System.currentTimeMillis()
        } else if (frameInterval == -1L) {
            val curTime = System.currentTimeMillis()
            frameInterval = curTime - lastFrameTime
            lastFrameTime = curTime
        } else if (frameInterval != 0L) {
            val curTime = System.currentTimeMillis()
            val interval = curTime - lastFrameTime
            lastFrameTime = curTime
            //两帧间隔超过记录的帧间隔6倍时回调
            if (interval > frameInterval * 6) {
                onMarqueeCompleteListener?.run {
                    onMarqueeComplete()
                }
            }
        }
    }

    /**
     * Focus-loss events are dropped, so the view keeps behaving as focused.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only starts for text narrower than the new width; each qualifying size change restarts
        // the animator.
        if (!TextUtils.isEmpty(text) && paint.measureText(text.toString()) < w) {
            startMarqueeScroll()
        }
    }

    /**
     * Window focus loss is dropped in the same way.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * 延迟3秒后再开始统计帧时间
     */
    fun setOnMarqueeCompleteListener(listener: OnMarqueeCompleteListener?) {
        onMarqueeCompleteListener = listener
        // Each call schedules its own reset 3s later, which rearms the timing from scratch.
        postDelayed({
            lastFrameTime = -1
            frameInterval = -1
        }, 3000)

    }
}
