package com.lanvovo.dashi.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * Slider of the beauty dialog (0 to 100): tells the listener each value the user drags it to.
 */
class ProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SeekBar(context, attrs) {

    private var listener: ((Int) -> Unit)? = null

    init {
        max = 100
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the user's own dragging is reported; values set in code are not echoed back.
                if (fromUser) {
                    listener?.invoke(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    fun setOnProgressChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
