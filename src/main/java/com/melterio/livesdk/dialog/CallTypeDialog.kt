package com.melterio.livesdk.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.model.call.CallStateModel

/**
 * 老师开放了视频连麦时，让用户选语音或视频连麦（各自的每分钟价格）。
 * 选中后经 [startCall]（LiveSdk 接到 CallController.createCall）发起连麦并执行 onResult；
 * 取消只关闭弹窗。
 */
class CallTypeDialog(
    private val activity: FragmentActivity,
    private val data: CallStateModel,
    private val onResult: () -> Unit
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_call_type_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.voiceCallPriceTv).text = data.vocMinutePrice
        findViewById<TextView>(R.id.videoCallPriceTv).text = data.videoMinutePrice
        findViewById<View>(R.id.voiceCallLy).setOnClickListener { choose(false) }
        findViewById<View>(R.id.videoCallLy).setOnClickListener { choose(true) }
        findViewById<View>(R.id.cancelCallTv).setOnClickListener { dismiss() }
    }

    private fun choose(isVideoCall: Boolean) {
        dismiss()
        startCall(activity, data.uid, isVideoCall)
        onResult()
    }

    companion object {
        /** 发起连麦：(activity, 老师 uid, 是否视频) */
        var startCall: (FragmentActivity, String, Boolean) -> Unit = { _, _, _ -> }

        fun show(activity: FragmentActivity, data: CallStateModel, onResult: () -> Unit) {
            XPopup.Builder(activity).asCustom(CallTypeDialog(activity, data, onResult)).show()
        }
    }
}
