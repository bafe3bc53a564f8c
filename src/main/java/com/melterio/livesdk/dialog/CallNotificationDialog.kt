package com.melterio.livesdk.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.util.SpUtil

/**
 * 第一次连麦前的计费说明。点继续后记下已看过（以后不再弹），再执行 onContinue。
 */
class CallNotificationDialog(
    private val activity: FragmentActivity,
    private val onContinue: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_call_dialog_recharge_tip

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.call_connect_continue).setOnClickListener {
            SpUtil.putBoolean("is_show_notification", true)
            dismiss()
            onContinue()
        }
    }

    companion object {
        fun show(activity: FragmentActivity, onContinue: () -> Unit) {
            XPopup.Builder(activity).asCustom(CallNotificationDialog(activity, onContinue)).show()
        }
    }
}
