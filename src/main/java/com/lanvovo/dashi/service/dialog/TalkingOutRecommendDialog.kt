package com.lanvovo.dashi.service.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.R
import com.lanvovo.dashi.service.call.CallHelper
import com.lanvovo.dashi.service.mine.model.LiveRoomRecommendModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 倾诉推荐弹窗: a teacher recommended for a voice talk (avatar, name, title and the call
 * description); "立即连线" calls the teacher, closing it runs cancelBlock. type tells where it was
 * opened from (1: the home new-user task).
 */
class TalkingOutRecommendDialog(
    private val activity: FragmentActivity,
    private val data: LiveRoomRecommendModel,
    private val type: Int,
    private val cancelBlock: () -> Unit
) : CenterPopupView(activity) {

    companion object Launcher {
        @JvmStatic
        fun show(activity: FragmentActivity, data: LiveRoomRecommendModel, type: Int, cancelBlock: () -> Unit) {
            XPopup.Builder(activity)
                .asCustom(TalkingOutRecommendDialog(activity, data, type, cancelBlock))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.service_dialog_talking_out_recommend

    override fun onCreate() {
        super.onCreate()
        EventTracker.onEvent("talking_out_recommend_windows", "倾诉推荐弹窗_$type")
        data.avatar.loadImage(findViewById<ImageView>(R.id.iv_avatar))
        findViewById<TextView>(R.id.tv_name).text = data.username ?: ""
        findViewById<TextView>(R.id.tv_job_title).text = data.jobTitle ?: ""
        findViewById<TextView>(R.id.tv_desc).text = data.vocCallDesc ?: ""
        findViewById<TextView>(R.id.tv_call).onClick {
            EventTracker.onEvent("talking_out_recommend_call", "倾诉推荐弹窗_立即连线_$type")
            dismiss()
            CallHelper.call(activity, data.uid)
        }
        findViewById<ImageView>(R.id.iv_close).onClick {
            dismiss()
            cancelBlock.invoke()
        }
    }
}
