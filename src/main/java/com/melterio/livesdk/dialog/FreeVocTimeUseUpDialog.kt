package com.melterio.livesdk.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.model.im.IMCallTipsPopModel

/**
 * 免费连麦时长用完：继续（转为付费连麦）或挂断（下麦）。
 */
class FreeVocTimeUseUpDialog(
    private val activity: FragmentActivity,
    private val model: IMCallTipsPopModel
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_free_voc_time_use_up_dialog

    override fun onCreate() {
        super.onCreate()
        if (!TextUtils.isEmpty(model.title)) findViewById<TextView>(R.id.tv_title).text = model.title
        if (!TextUtils.isEmpty(model.msg)) findViewById<TextView>(R.id.tv_desc).text = model.msg
        LiveController.mIMRoomInfoModel?.let {
            findViewById<TextView>(R.id.tv_call_price).text = it.voc.conf.vocMinutePrice
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_continue_call).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_disconnect).setOnClickListener {
            dismiss()
            val room = LiveController.mIMRoomInfoModel ?: return@setOnClickListener
            val applyId = LiveController.seatListModel?.seatApplyId ?: return@setOnClickListener
            LiveController.openMic(activity, false, room.id)
            LiveController.apiViewModel.downWheat(room.id, applyId, "user", "") {}
        }
    }

    companion object {
        fun show(activity: FragmentActivity, model: IMCallTipsPopModel) {
            XPopup.Builder(activity).dismissOnTouchOutside(false)
                .asCustom(FreeVocTimeUseUpDialog(activity, model)).show()
        }
    }
}
