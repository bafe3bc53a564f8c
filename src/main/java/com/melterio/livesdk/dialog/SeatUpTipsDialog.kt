package com.melterio.livesdk.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.R

/**
 * 上麦前的提示：连麦价格（每分钟）和说明。有 activeRecharge 时底部按钮去充值，否则确认上麦。
 */
class SeatUpTipsDialog(
    context: Context,
    private val title: String,
    private val vocMinutePrice: String,
    private val content: String,
    private val textCenter: String,
    private val activeRecharge: (() -> Unit)? = null,
    private val onConfirm: () -> Unit = {}
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_dialog_seatup_tips_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).apply {
            text = title
            visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.money).text = vocMinutePrice
        findViewById<TextView>(R.id.tv_tips).text = if (TextUtils.isEmpty(content)) textCenter else content
        val bottom = findViewById<TextView>(R.id.tv_bottom)
        if (activeRecharge != null) {
            bottom.text = context.getString(R.string.live_recharge)
        } else if (!TextUtils.isEmpty(textCenter)) {
            bottom.text = textCenter
        }
        bottom.setOnClickListener {
            dismiss()
            activeRecharge?.invoke() ?: onConfirm()
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
