/*
 * Inflates a layout into itself and runs a counter from its reduce and add buttons. Each tap moves
 * count by step, then updateText clamps it to 5..60, passes it to the single listener and shows it
 * in minute.
 */
package com.lanvovo.dashi.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.dp
import kotlinx.android.synthetic.main.live_room_minute_layout.view.*

class MinuteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){

    private var count = 20
    private var step = 5
    // Only one listener is held, and a later setCountChangeListener replaces the earlier one.
    private var countChangeListener : ((count:Int) -> Unit) ? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.live_room_minute_layout, this, true)
        setupListeners()
    }

    fun setMinutePadding(
        left:Int = minute.paddingLeft,
        top:Int = minute.paddingTop,
        right:Int = minute.paddingRight,
        bottom:Int = minute.paddingBottom){
        minute.setPadding(left,top,right,bottom)
    }

    fun setMinuteMargin(start:Int = 5.dp,
                        end:Int = 5.dp){
        // The margins are written into minute's existing params, and the cast fails if minute's
        // parent is not a LinearLayout.
        val params = minute.layoutParams as LinearLayout.LayoutParams
        params.marginEnd = end
        params.marginStart = start
    }

    private fun updateText() {
        // 限制在 5 到 60 之间
        if (count < 5){
            count = 5
        }
        if(count > 60){
            count = 60
        }
        // The listener gets the clamped value: at 60, add gives 65, which is clamped back to 60,
        // so 60 is reported again.
        countChangeListener?.invoke(count)
        minute.text = count.toString()
    }

    private fun setupListeners() {
        reduce.setOnClickListener {
            count -= step
            updateText()
        }
        add.setOnClickListener {
            count += step
            updateText()
        }
    }

    fun setCountChangeListener(block: (count:Int) -> Unit){
        countChangeListener = block
    }

    fun setCount(count: Int) {
        // Input outside the range is clamped, so setCount(3) shows and reports 5.
        this.count = count
        updateText()
    }
}
