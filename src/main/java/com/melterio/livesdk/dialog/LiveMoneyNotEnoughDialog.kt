/*
 * Shows a centered popup with the insufficient-balance message from the model, offering close and
 * recharge buttons. The companion show builds it through XPopup, and onCreate wires the views once
 * the popup inflates its layout.
 */
package com.melterio.livesdk.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.im.IMMoneyNotEnoughModel

class LiveMoneyNotEnoughDialog(private val mActivity: FragmentActivity, private val model: IMMoneyNotEnoughModel) : CenterPopupView(mActivity) {

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, model: IMMoneyNotEnoughModel) {

            // Tapping outside does not close the popup, so the user has to use its buttons.
            XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(LiveMoneyNotEnoughDialog(activity, model)).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The views exist only after super.onCreate() has inflated the layout from
        // getImplLayoutId().
        findViewById<TextView>(R.id.tv_desc).text = model.content
        val iv_close = findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnSingleClickListener {
           dismiss()
        }
        val tv_recharge = findViewById<BLTextView>(R.id.tv_recharge)
        tv_recharge.setOnSingleClickListener {
            // The host's recharge flow gets the constructing activity before the popup dismisses
            // itself.
            LiveSdk.sdkInterface.toRecharge(mActivity)
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.live_sdk_money_not_enough_dialog
}
