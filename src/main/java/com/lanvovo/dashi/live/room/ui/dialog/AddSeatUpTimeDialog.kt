/*
 * Shows a centered popup where the user picks a minute count on a MinuteView, starting at 20.
 * Confirm dismisses the popup and then passes the current count to block. Close only dismisses, so
 * block is not called.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.widget.MinuteView
import com.talvavan.base.ext.dp
import com.talvavan.base.ext.onClick
import com.lxj.xpopup.core.CenterPopupView

/**
 * 说明：添加上麦时间选择弹框
 */
@SuppressLint("ViewConstructor")
class AddSeatUpTimeDialog(context: Context, private val block: (time: Int) -> Unit) :
    CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.live_room_add_seat_up_time_layout
    }

    override fun onCreate() {
        super.onCreate()
        // The MinuteView listener updates this local, so confirming without any change passes 20.
        var time = 20
        val minuteView = findViewById<MinuteView>(R.id.minuteView)
        minuteView.setMinutePadding(15.dp, 10.dp, 15.dp, 10.dp)
        minuteView.setMinuteMargin(10.dp, 10.dp)
        minuteView.setCount(time)
        minuteView.setCountChangeListener {
            time = it
        }
        findViewById<TextView>(R.id.confirm).onClick {
            dismiss()
            // Reads time when the click happens, so it gets the latest count.
            block(time)
        }
        findViewById<ImageView>(R.id.close).onClick {
            dismiss()
        }
    }
}
