package com.melterio.livesdk.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.melterio.livesdk.R

/**
 * 直播间公告，贴在公告按钮下方弹出。
 */
class NoticeDialog(context: Context, private val notice: String) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_notice_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvNotice).text = notice
    }
}
