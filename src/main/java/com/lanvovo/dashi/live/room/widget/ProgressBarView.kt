package com.lanvovo.dashi.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar

/**
 * Slider of the beauty dialog: progress is a fraction from 0 to 1, and the listener is told each
 * value the user drags it to.
 */
class ProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val seekBar = SeekBar(context)

    private var listener: ((Float) -> Unit)? = null

    var progress: Float
        get() = seekBar.progress / MAX.toFloat()
        set(value) {
            seekBar.progress = (value.coerceIn(0f, 1f) * MAX).toInt()
        }

    init {
        seekBar.max = MAX
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the user's own dragging is reported; values set in code are not echoed back.
                if (fromUser) {
                    listener?.invoke(progress / MAX.toFloat())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    fun setOnProgressChangedListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    companion object {
        private const val MAX = 100
    }
}
