/*
 * Shows a centred popup when free voice-call time is used up, with one of two button layouts
 * chosen by the popType of the IMCallTipsPopModel. showDialog builds it through XPopup, and taps
 * outside the popup do not close it. onCreate fills in the title and content, then shows either
 * the price and coin group ("enough") or only the recharge button. Every button logs a tracking
 * event and dismisses the popup. Recharge and continue then run their callbacks, while close and
 * hang-up only dismiss.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMCallTipsPopModel
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.visible
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import kotlin.jvm.JvmStatic

/**
 * 直播间免费时长耗完弹窗
 */
class FreeVocTimeUseUpDialog(
    val activity: FragmentActivity, // 实例引用
    private val callTipsPop: IMCallTipsPopModel,
    private val rechargeCallback: () -> Unit, // 充值回调
    private val continueCallback: () -> Unit // 继续语音通话回调
) : CenterPopupView(activity) {


    companion object {

        /**
         * @param activity - Activity
         * @param callTipsPop - 呼叫气泡消息
         * @param rechargeCallback - 充值回调
         * @param continueCallback - 继续通话回调
         */
        @JvmStatic
        fun showDialog(
            activity: FragmentActivity,
            callTipsPop: IMCallTipsPopModel,
            rechargeCallback: () -> Unit,
            continueCallback: () -> Unit,
        ) {
            // Because outside taps are ignored, the popup closes only through its close icon or
            // one of its buttons.
            XPopup.Builder(activity).dismissOnTouchOutside(false)
                .asCustom(
                    FreeVocTimeUseUpDialog(
                        activity,
                        callTipsPop,
                        rechargeCallback,
                        continueCallback
                    )
                ).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_dialog_free_voc_time_use_up
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvTitle.text = callTipsPop.title
        tvDesc.text = callTipsPop.content
        // The constant is compared first, so a null popType goes to the recharge branch instead of
        // throwing.
        if ("enough" == callTipsPop.popType) {
            // 够呼出
            EventTracker.onEvent(
                "liveroom_free_continue_windows",
                "直播间_免费时长用完_继续通话弹窗"
            )
            val tvCallPrice = findViewById<TextView>(R.id.tv_call_price)
            val tvIngot = findViewById<TextView>(R.id.tv_ingot)
            // minutePrice and coinNum are placed into formatted string resources, so the wording
            // comes from the string definitions.
            tvCallPrice.text = resources.getString(
                R.string.live_call_price,
                callTipsPop.minutePrice
            )
            tvIngot.text = resources.getString(R.string.live_ingot_count, callTipsPop.coinNum)
            val groupBtn = findViewById<Group>(R.id.group_btn)
            groupBtn.visible()
            // The group is shown and recharge is hidden, so only the hang-up and continue buttons
            // are available in this layout.
            findViewById<BLTextView>(R.id.tv_recharge).visibility = View.GONE
        } else {
            EventTracker.onEvent(
                "liveroom_free_recharge_windows",
                "直播间_免费时长用完_充值弹窗"
            )
            // 不够呼出，显示充值按钮
            val groupBtn = findViewById<Group>(R.id.group_btn)
            // Hiding the Group hides every view it references, which leaves the recharge button as
            // the only action.
            groupBtn.gone()
            findViewById<BLTextView>(R.id.tv_recharge).visibility = View.VISIBLE
        }

        // 关闭按钮
        findViewById<ImageView>(R.id.iv_close).onClick {
            // This event id is logged from both layouts, since the close icon is wired once for
            // both.
            EventTracker.onEvent(
                "liveroom_free_recharge_windows_close",
                "直播间_免费时长用完_充值弹窗_关闭"
            )
            // Closing notifies no callback.
            dismiss()
        }
        // 充值按钮
        findViewById<BLTextView>(R.id.tv_recharge).onClick {
            EventTracker.onEvent(
                "liveroom_free_recharge_windows_go",
                "直播间_免费时长用完_充值弹窗_去充值"
            )
            // The popup is dismissed before the callback runs, so the recharge flow starts after
            // the dismiss request.
            dismiss()
            rechargeCallback.invoke()
        }
        // 挂断按钮
        findViewById<BLTextView>(R.id.tv_disconnect).onClick {
            EventTracker.onEvent(
                "liveroom_free_continue_windows_close",
                "直播间_免费时长用完_继续通话弹窗_挂断"
            )
            // Hang-up only dismisses, so the caller gets no callback for it.
            dismiss()
        }
        // 继续按钮
        findViewById<BLTextView>(R.id.tv_continue_call).onClick {
            EventTracker.onEvent(
                "liveroom_free_continue_windows_go",
                "直播间_免费时长用完_继续通话弹窗_继续"
            )
            dismiss()
            // This is the only path that reports a continued call to the caller.
            continueCallback.invoke()
        }
    }
}
