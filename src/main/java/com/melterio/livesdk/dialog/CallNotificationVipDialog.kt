package com.melterio.livesdk.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.model.call.CallTipPopModel
import com.melterio.livesdk.util.SpUtil

/**
 * 会员连麦前的提示（标题与内容由服务端下发）。点继续后记下已看过，再执行 onContinue；
 * 点客服只关闭弹窗。
 */
class CallNotificationVipDialog(
    private val activity: FragmentActivity,
    private val uid: String,
    private val model: CallTipPopModel,
    private val onContinue: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_call_dialog_recharge_tip_vip

    override fun onCreate() {
        super.onCreate()
        if (!TextUtils.isEmpty(model.title)) findViewById<TextView>(R.id.titleTv).text = model.title
        if (!TextUtils.isEmpty(model.msg)) findViewById<TextView>(R.id.call_recharge_tip_info).text = model.msg
        findViewById<View>(R.id.call_connect_continue).setOnClickListener {
            SpUtil.putBoolean("is_show_notification_vip", true)
            dismiss()
            onContinue()
        }
        findViewById<View>(R.id.call_service).setOnClickListener { dismiss() }
    }

    companion object {
        fun show(activity: FragmentActivity, uid: String, model: CallTipPopModel, onContinue: () -> Unit) {
            XPopup.Builder(activity).asCustom(CallNotificationVipDialog(activity, uid, model, onContinue)).show()
        }
    }
}
