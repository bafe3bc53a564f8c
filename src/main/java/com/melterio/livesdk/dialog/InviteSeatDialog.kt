package com.melterio.livesdk.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.model.im.IMInviteSitModel

/**
 * 主播邀请上麦：同意即申请上麦，取消则关闭。
 */
class InviteSeatDialog(
    private val activity: FragmentActivity,
    private val model: IMInviteSitModel
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_invite_seat_dialog

    override fun onCreate() {
        super.onCreate()
        if (!TextUtils.isEmpty(model.msg)) {
            findViewById<TextView>(R.id.titleTv).text = model.msg
        }
        findViewById<View>(R.id.cancelTv).setOnClickListener { dismiss() }
        findViewById<View>(R.id.agreeTv).setOnClickListener {
            dismiss()
            val room = LiveController.mIMRoomInfoModel ?: return@setOnClickListener
            LiveController.apiViewModel.applySeat(room.id, room.liveId) {
                val msg = if (it.isSuccess) it.data?.msg else it.msg
                if (!TextUtils.isEmpty(msg)) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
