package com.lanvovo.dashi.live.room.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder

/**
 * 长文本滚动展示
 */
class LongMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 滚动的偏移量
     */
    private var scrollOffset = 0
    /**
     * startMarquee reads this value. It is 0 until the block posted by setText has run, so the
     * scroll range only covers the text when started after that.
     */
    private var textWidth = 0
    private var marquee: ValueAnimator? = null

    /**
     * 将广播消息切割成多段以便长文本滚动
     */
    private fun splitMessage(model: IMChannalBroadcastModel): MutableList<SpannableBuilder> {
        val list = mutableListOf<SpannableBuilder>()
        //测量文字宽度
        val paint = createTextView().paint
        val s = model.msg
        // Measured with the same 16sp paint as the segment views, so the width matches what is
        // drawn.
        textWidth = paint.measureText(s).toInt()
        //需要切割的段数
        val count = textWidth / width
        //每个字符串支持的最长长度
        val index = 13
        // The range is inclusive, so this yields count + 1 pieces of up to 13 characters, and more
        // when the message needs more pieces. For example, 700px of text in a 300px view gives
        // count 2 and pieces 0–13, 13–26 and 26–39 for a message of up to 39 characters.
        for (i in 0..maxOf(count, (s.length - 1) / index)) {
            val builder = SpannableBuilder()
            val top = i * index + index
            // Clamping start and end to the length turns surplus pieces into empty strings instead
            // of throwing.
            val start = if (i * index > s.length) s.length else i * index
            builder.append(
                s.substring(
                    start,
                    if (top > s.length) s.length else top
                ),
            )
            list.add(builder)
        }
        return list
    }

    private fun createTextView(): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    /**
     * 启动滚动
     */
    fun startMarquee() {

        // The offset is negated in dispatchDraw, so content enters from the right and leaves on the left
        // with a 30px margin. A new call replaces the running animator; detaching ends it and
        // attaching again restarts it.
        marquee?.cancel()
        marquee = ValueAnimator.ofInt(-(textWidth + 30), 0, textWidth + 30).apply {
            duration = 10000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                scrollOffset = it.animatedValue as Int
                invalidate()
            }
        }
        marquee?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        marquee?.start()
    }

    override fun onDetachedFromWindow() {
        marquee?.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.translate(-scrollOffset.toFloat(), 0f)
        super.dispatchDraw(canvas)
    }

    fun setText(channelBroadcastModel: IMChannalBroadcastModel) {
        // Posting waits for layout so width is nonzero when used as the divisor.
        post {
            removeAllViews()
            splitMessage(channelBroadcastModel).forEach {
                createTextView().apply {
                    text = it
                }.run {
                    addView(this)
                }
            }
        }
    }
}
