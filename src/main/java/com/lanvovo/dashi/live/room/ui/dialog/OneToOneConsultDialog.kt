/*
 * Shows a centered popup with the one-to-one consult price and a set of tip lines, then routes the
 * user to payment or to a call. Launcher builds it through XPopup with touch-outside and
 * back-press dismissal turned off, so it closes only through the close icon or the bottom button.
 * onCreate fills the price and the tips from a string array, then wires both buttons. The bottom
 * button compares the user's ingot balance and free voice time against the price to choose between
 * payment and a call.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.consultservice.code.PayParams
import com.lanvovo.dashi.live.LiveRoomTracker
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.service.call.CallHelper
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.live_room_one_to_one_consult_tips_dialog.view.*

/**
 * 类描述：一对一咨询提示Dialog
 */
class OneToOneConsultDialog(
    val activity: FragmentActivity,
    val prize: Float,
    val teacherId: String,
    val vocFreeTime: Int,
    val liveInfoModel: LiveInfoModel
) : CenterPopupView(activity) {

    companion object Launcher {
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            prize: Float,
            teacherId: String,
            vocFreeTime: Int,
            liveInfoModel: LiveInfoModel
        ) {
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(OneToOneConsultDialog(activity, prize, teacherId, vocFreeTime, liveInfoModel))
                .show()
        }
    }

    // Expects ll_tips to have at least as many children as the array has entries, each a
    // LinearLayout whose second child is a TextView; with fewer children the cast fails.
    private fun setTips(ss: Array<String>) {
        for (index in ss.indices) {
            ll_tips.getChildAt(index).apply {
                (this as LinearLayout).apply {
                    (this.getChildAt(1) as TextView).let {
                        it.text = ss[index]
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        money.text = "$prize"
        val stringArray = context.resources.getStringArray(R.array.live_room_one_to_one_consult_tip)
        setTips(stringArray)
        iv_close.onClick {
            dismiss()
        }
        tv_bottom.onClick {
            // The popup is dismissed before branching, so it closes whether payment or a call
            // follows.
            dismiss()

            val ingot = UserCenter.getUserIngot().toFloat()

            // 余额不足五倍单价且免费时长不足60时先去充值
            if (ingot < prize * 5 && vocFreeTime < 60) {

                PayParams.startPay(
                    activity, PayParams.genPayParams("2", 5, true, teacherId)
                )

            } else {
                // Only the call path is tracked; the payment path records no click.
                LiveRoomTracker.trackOneOnOneWindowGoClick()
                CallHelper.startCall(context as FragmentActivity, teacherId, liveInfoModel)
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.live_room_one_to_one_consult_tips_dialog
}
