/*
 * A centered popup that shows consult tips and a teacher's per-minute call price, then either
 * starts a call or sends the user to top up. showDialog builds it so back presses and outside taps
 * do not close it. onCreate fills the tip rows, wires the close and confirm buttons, then requests
 * the price asynchronously.
 */
package com.melterio.livesdk.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.http.CallApiViewModel
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.call.RemainInfoModel

class OneToOneConsultDialog(
        val mActivity: FragmentActivity,
        private val prize: Float,
        private val teacherId: String,
        private val vocFreeTime: Int): CenterPopupView(mActivity) {

    companion object {

        @JvmStatic
        fun showDialog(activity: FragmentActivity, prize: Float, teacherId: String, vocFreeTime:Int) {
            XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(OneToOneConsultDialog(activity, prize, teacherId, vocFreeTime))
                    .show()
        }
    }

    private fun loadCallPrice(uid: String) {
        // If the request fails or returns no data, the money text keeps whatever the layout set.
        CallApiViewModel().getCallTeacherInfo(uid) { it: HttpModel<RemainInfoModel?> ->
            if (it.isSuccess()) {
                it.data?.let { remain ->
                    findViewById<TextView>(R.id.money).text = remain.vocMinutePrice
                }
            }
        }
    }

    private fun setTips(tips: Array<String>) {
        // The ll_tips layout needs at least as many children as tips, each a LinearLayout with a
        // TextView at index 1; otherwise the cast fails.
        for (i in tips.indices) {
            val ll = findViewById<BLLinearLayout>(R.id.ll_tips).getChildAt(i) as LinearLayout
            (ll.getChildAt(1) as TextView).text = tips[i]
        }
    }

    override fun onCreate() {
        super.onCreate()
        val tips = context.resources.getStringArray(R.array.live_room_one_to_one_consult_tip)
        setTips(tips)

        findViewById<ImageView>(R.id.iv_close).setOnSingleClickListener {
            dismiss()
        }

        findViewById<BLTextView>(R.id.tv_bottom).setOnSingleClickListener {
            dismiss()
            // Example: prize 2.0 and balance 9.5 (below 10) with vocFreeTime 30 (below 60) shows
            // the toast and gift panel. A free time of 60 or more, or enough balance, goes to the
            // call.
            if (LiveSdk.getSdkInterface().getBalance() < prize*5 && vocFreeTime<60){
                LiveSdk.getSdkInterface().showToast(mActivity.getString(R.string.live_room_money_gone))
                LiveSdk.getSdkInterface().showGiftPanel(mActivity)
            }else
                LiveSdk.goToCall(mActivity, teacherId)
        }

        //加载当前通话时价格
        loadCallPrice(teacherId)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_sdk_one_to_one_consult_tips_dialog
    }
}
