package com.melterio.livesdk.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.R

/**
 * 服务端下发的提示弹窗，只有一个确定按钮。
 */
class AlertDialog(context: Context, private val msg: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_alert_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.contentTv).text = msg
        findViewById<TextView>(R.id.okTv).setOnClickListener { dismiss() }
    }
}
