/*
 * Lets the user drag this layout's content sideways between scrollX 0 and scrollX equal to the
 * view's width, then animates it to whichever end the release favours. onInterceptTouchEvent
 * records where the finger went down and takes over the gesture once the drag is clearly
 * horizontal. onTouchEvent then scrolls with the finger, clamped to the range set in onLayout, and
 * on release picks an end from the fling velocity or from the current position. The two touch
 * methods share lastTouchX, and a single snap animator field lets a new snap or a fresh drag stop
 * the running one.
 */
package com.lanvovo.dashi.live.room.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.Scroller
import com.talvavan.base.ext.isNull
import java.util.LinkedHashMap
import kotlin.math.abs

class SlideLayout @JvmOverloads constructor(contxt: Context, attr: AttributeSet) :
    FrameLayout(contxt, attr) {
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var maxFlingVelocity = 0
    private var minFlingVelocity = 0
    private var minScrollX = 0
    private var maxScrollX = 0
    private var interceptDownY = 0f
    private var interceptDownX = 0f
    private var touchDownY = 0f
    /**
     * Last raw x already applied to the scroll; set on DOWN and on every intercepted MOVE, so the
     * first MOVE in onTouchEvent measures only the movement after the takeover.
     */
    private var lastTouchX = 0f
    /**
     * Holds whichever snap animation was started last, so either snap method or a drag can cancel
     * it.
     */
    private var snapAnimator: ValueAnimator? = null

    /**
     * Animates scrollX from its current value down to 0 over 500 ms, calling scrollTo on every
     * frame; for example, 300 steps down to 0.
     */
    private fun animateToOrigin() {
        snapAnimator?.cancel()
        val animator = ValueAnimator.ofInt(scrollX, 0)
        snapAnimator = animator
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val value = valueAnimator.animatedValue as Int
            scrollTo(value, 0)
        }
        animator.duration = 500
        animator.start()
    }

    /**
     * Same as animateToOrigin but ends at scrollX equal to width, which shifts the content one
     * full width to the left.
     */
    private fun animateToWidth() {
        snapAnimator?.cancel()
        val animator = ValueAnimator.ofInt(scrollX, width)
        snapAnimator = animator
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val value = valueAnimator.animatedValue as Int
            scrollTo(value, 0)
        }
        animator.duration = 500
        animator.start()
    }

    /**
     * Follows the scroller while it reports an offset, and invalidates so that a further frame
     * calls this method again.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    init {
        // Thresholds in pixels per second, scaled for the screen density; only the minimum is used
        // when the finger lifts.
        maxFlingVelocity = ViewConfiguration.get(contxt).scaledMaximumFlingVelocity
        minFlingVelocity = ViewConfiguration.get(contxt).scaledMinimumFlingVelocity
        isEnabled = true
        isClickable = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates are used so that the offsets do not shift while scrollX
                // moves the content. For example, dx = -30 with dy = 10 is intercepted, while dx =
                // 15 is not.
                val dx = ev.rawX - interceptDownX
                val dy = ev.rawY - interceptDownY
                lastTouchX = ev.rawX
                if (abs(dx) > abs(dy) && abs(dx) > 20) {
                    //当x轴滑动的距离大于y轴滑动的距离并且x轴滑动的距离要大于最小滑动的距离
                    return true //拦截这个事件
                }
            }
            MotionEvent.ACTION_DOWN -> {
                interceptDownX = ev.rawX
                interceptDownY = ev.rawY
                lastTouchX = ev.rawX
                touchDownY = ev.rawY
            }
            else -> {
            }
        }
        return super.onInterceptTouchEvent(ev)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The range is refreshed only when the bounds change; maxScrollX tracks the current width.
        if (changed) {
            maxScrollX = width
            minScrollX = 0
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The tracker is obtained lazily and then kept until the view is detached.
        if (isNull(velocityTracker)) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
        when (event.action) {
            // Nothing happens here, but the true returned at the end still claims the gesture, so
            // later events reach this method.
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag stops the snap; a tap taken by a child brings no UP to snap again.
                snapAnimator?.cancel()
                val dx = event.rawX - lastTouchX
                // Example: with width 1080, scrollX 1000 and dx = -100, the result would be 1100,
                // so the scroll is pinned at 1080 and lastTouchX is left unchanged.
                if (scrollX - dx > maxScrollX) {
                    scrollTo(maxScrollX, 0)
                    return true
                }
                if (scrollX - dx < minScrollX) {
                    scrollTo(minScrollX, 0)
                    return true
                }
                // Moving the finger left raises scrollX: going from 300 to 260 gives dx = -40, and
                // scrollX grows by 40. Fractions of a pixel carry over to the next move.
                scrollBy(-dx.toInt(), 0)
                lastTouchX += dx.toInt()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With units of 1000 the velocity is in pixels per second; a negative value means
                // the finger moved left.
                velocityTracker?.computeCurrentVelocity(1000)
                val xVelocity = velocityTracker!!.xVelocity
                if (xVelocity < 0 && abs(xVelocity) > minFlingVelocity) {
                    animateToWidth()
                } else if (xVelocity > 0 && abs(xVelocity) > minFlingVelocity) {
                    animateToOrigin()
                } else {
                    // On a slow release the half-width decides. With width 1080, scrollX 600 goes
                    // to 1080 and scrollX 300 goes to 0, while scrollX 0 starts no animation.
                    if (scrollX > width / 2) {
                        animateToWidth()
                    } else if (scrollX > 0) {
                        animateToOrigin()
                    }
                }
            }
            else -> {
            }
        }
        return true
    }

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Returns the cached view, or looks it up with findViewById and caches it only if found, so a
     * missing id is looked up again on the next call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (null == view) {
            view = findViewById(id)
            if (null != view) viewCache[id] = view
        }
        return view
    }

    /**
     * Call this after child views are replaced; otherwise the old instances keep being returned.
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
