package com.lanvovo.dashi.live.room.ui.dialog

import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 计算倒计时
 */
private suspend fun UserSeatUpDialog.runCountDown(time: Int, txtBuilder: SpannableBuilder) {
    // The text is set before the flow starts because each value is only emitted after its
    // one-second delay.
    txtBuilder.clear()
    txtBuilder.append(context.getString(R.string.base_refuse))
    txtBuilder.append("${time}s", ForegroundColorSpan(0xff999999.toInt()))
    findViewById<TextView>(R.id.cancel).setText(txtBuilder)
    (time downTo 0).asFlow().onEach {
        delay(1000)
    }.flowOn(Dispatchers.Main).onCompletion {
        // Also runs when the collecting coroutine is cancelled.
        countDownCompleted(txtBuilder)
    }.collect {
        txtBuilder.clear()
        txtBuilder.append(context.getString(R.string.base_refuse))
        txtBuilder.append("${it}s", ForegroundColorSpan(0xff999999.toInt()))
        findViewById<TextView>(R.id.cancel).setText(txtBuilder)
    }
}

/**
 * 倒计时结束：按钮恢复为"拒绝"，超时即拒绝，关闭弹窗
 */
private fun UserSeatUpDialog.countDownCompleted(txtBuilder: SpannableBuilder) {
    txtBuilder.clear()
    txtBuilder.append(context.getString(R.string.base_refuse))
    findViewById<TextView>(R.id.cancel).setText(txtBuilder)
    dismiss()
}
