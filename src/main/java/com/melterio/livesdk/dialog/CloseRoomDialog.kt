package com.melterio.livesdk.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.R

/**
 * 主播下播确认：右键确认下播（closeAction），左键取消（closeCancelAction）。
 */
class CloseRoomDialog(
    context: Context,
    private val closeAction: () -> Unit,
    private val closeCancelAction: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_dialog_tea_close_room_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.rightTv).setOnClickListener {
            dismiss()
            closeAction()
        }
        findViewById<View>(R.id.leftTv).setOnClickListener {
            dismiss()
            closeCancelAction()
        }
    }
}
