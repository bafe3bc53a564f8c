/*
 * Counts down once per second for a newcomer area, writing days, hours, minutes and seconds into
 * the holder through the binder's conversion methods. When time runs out it hands the model to the
 * binder's areaCallback.
 */
package com.lanvovo.dashi.service.mine.item

import android.os.CountDownTimer
import android.view.View
import com.lanvovo.dashi.service.mine.model.NewComerAreaModel

/**
 * 描    述：新人专区倒计时类
 */
class WelfareCountDown(
    private val holder: NewWelfareViewBinder.ViewHolder,
    private val binder: NewWelfareViewBinder,
    private val model: NewComerAreaModel, millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // The day block is hidden once getDays reports zero whole days left.
        holder.dayLayout.visibility = if (binder.getDays(millisUntilFinished) > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Values of 9 or below get a leading zero, so 7 shows as "07" while 12 stays "12".
        holder.dayText.text = if (binder.getDays(millisUntilFinished) > 9) {
            "${binder.getDays(millisUntilFinished)}"
        } else {
            "0${binder.getDays(millisUntilFinished)}"
        }
        holder.hourText.text = if (binder.getHours(millisUntilFinished) > 9) {
            "${binder.getHours(millisUntilFinished)}"
        } else {
            "0${binder.getHours(millisUntilFinished)}"
        }
        holder.minuteText.text = if (binder.getMinutes(millisUntilFinished) > 9) {
            "${binder.getMinutes(millisUntilFinished)}"
        } else {
            "0${binder.getMinutes(millisUntilFinished)}"
        }
        holder.secondText.text = if (binder.getSeconds(millisUntilFinished) > 9) {
            "${binder.getSeconds(millisUntilFinished)}"
        } else {
            "0${binder.getSeconds(millisUntilFinished)}"
        }
    }

    override fun onFinish() {
        // Runs once, when the countdown reaches zero.
        binder.areaCallback(model)
    }

}
