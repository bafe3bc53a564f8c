package com.melterio.livesdk.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.model.im.IMPaidConnectModel
import com.melterio.livesdk.util.TimeFormatUtil

/**
 * 付费连麦结束：显示通话时长和消费。观众端另显示退还说明，主播端不显示消费明细。
 */
class ConnectEndDialog(
    context: Context,
    private val model: IMPaidConnectModel,
    private val isAnchor: Boolean,
    private val onClose: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_connect_end_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.vTime).text = TimeFormatUtil.formatDuration(model.duration.toLong())
        findViewById<TextView>(R.id.vConsume).text = model.coin
        findViewById<TextView>(R.id.returnMoney).text = model.msg
        findViewById<View>(R.id.llConsume).visibility = if (isAnchor) View.GONE else View.VISIBLE
        findViewById<View>(R.id.returnMoney).visibility = if (isAnchor) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tvBottom).setOnClickListener {
            dismiss()
            onClose()
        }
    }
}
