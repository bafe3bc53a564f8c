/*
 * Shows a bottom popup where the user picks an hourly call slot within today and the next two
 * days, then hands the chosen slot back as text. `show` opens it through XPopup. `onCreate`
 * records the impression, fills the wheel and wires the close and subscribe buttons. On subscribe,
 * the wheel's current index reads the slot label and its year from two parallel lists, and the
 * joined string goes to `block`.
 */
package com.lanvovo.dashi.answer.dialog

import android.content.Context
import android.widget.ImageView
import com.lanvovo.dashi.answer.AnswerTracker
import com.lanvovo.dashi.answer.R
import com.talvavan.base.ext.onClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView
import oms.mmc.widget.WheelView
import oms.mmc.widget.wheel.ArrayWheelAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CallBookingDialog constructor(
    context: Context,
    val block: (time: String) -> Unit
) : BottomPopupView(context) {

    /**
     * Slot labels in wheel order; the same index in `yearList` holds that slot's year.
     */
    private val timeList: MutableList<String> by lazy {
        mutableListOf<String>()
    }

    /**
     * Filled in the same loop as `timeList`, so both lists always have equal length and order.
     */
    private val yearList: MutableList<Int> = mutableListOf()

    companion object {
        @JvmStatic
        fun show(
            context: Context,
            block: (time: String) -> Unit,
        ) {
            // The back key does not close the popup; only the close icon or a subscription
            // dismisses it.
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .asCustom(
                    CallBookingDialog(
                        context,
                        block
                    )
                )
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        AnswerTracker.trackCallBookingShow()
        setupTimeWheel()
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.onClick {
            dismiss()
        }
        val tvSubscribeNow = findViewById<BLTextView>(R.id.tv_subscribe_now)
        tvSubscribeNow.onClick {
            AnswerTracker.trackCallBookingSubscribe()
            // The wheel index is used directly as the index into both `yearList` and `timeList`.
            val currentTime = findViewById<WheelView>(R.id.wv_time).currentItem
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val year = yearList[currentTime]
            // The wheel labels carry only month and day, so the year of the chosen slot is
            // prepended at submit time.
            block("${year}年" + timeList[currentTime])
            dismiss()
        }
    }

    private fun setupTimeWheel() {
        val today = Date()
        val calendar = Calendar.getInstance()
        calendar.time = today
        val format = SimpleDateFormat("M月d号")
        // `i` counts days: today plus two more. At 22:15, today gives slots 22 and 23, and each
        // later day gives 24 slots, so there are 50 slots in total.
        for (i in 0..2) {
            // Adding 0 on the first pass keeps today, and each later pass moves one day forward.
            // Month and year rollover are handled by `Calendar`.
            calendar.add(Calendar.DAY_OF_MONTH, if (i > 0) 1 else 0)
            val date = format.format(calendar.time)
            //此处可以灵活的控制每一天的订阅信息
            val start = if (i == 0) calendar.get(Calendar.HOUR_OF_DAY) else 0
            for (j in start..23) {
                // For hour 23 the label ends in "23:00~24:00". Recording the year per slot keeps
                // dates after a year change correct.
                timeList.add("$date  $j:00~${j + 1}:00")
                yearList.add(calendar.get(Calendar.YEAR))
            }
        }
        val adapter = ArrayWheelAdapter(
            context,
            timeList.toTypedArray()
        )

        adapter.setTextSize(18)


        val wvTime = findViewById<WheelView>(R.id.wv_time)
        wvTime.viewAdapter = adapter
        // The wheel starts on the second slot. At 22:15 that is today's 23:00 slot.
        wvTime.currentItem = 1
        // Tapping a row makes it the current item, so a subscription right after a tap uses that
        // row.
        wvTime.addClickingListener { _, newItem ->
            findViewById<WheelView>(R.id.wv_time).currentItem = newItem
        }
        wvTime.addChangingListener { _, _, _ ->
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.answer_dialog_call_booking
    }
}
