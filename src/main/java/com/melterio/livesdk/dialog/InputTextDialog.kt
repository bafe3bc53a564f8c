package com.melterio.livesdk.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.melterio.livesdk.R

/**
 * 底部评论输入框：点发送把去掉首尾空白后的文字交给 onSend（空文字不发送）。
 */
class InputTextDialog(context: Context, private val onSend: (String) -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_bottom_input_dialog

    override fun onCreate() {
        super.onCreate()
        val edit = findViewById<EditText>(R.id.contentEdt)
        findViewById<TextView>(R.id.sendTv).setOnClickListener {
            val text = edit.text.toString().trim()
            if (text.isNotEmpty()) {
                onSend(text)
                edit.setText("")
                dismiss()
            }
        }
    }
}
