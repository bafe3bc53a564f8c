/*
 * Shows a centered popup with the given text and a close icon, with no dimmed backdrop behind it.
 * show builds the popup, and onCreate fills tv_content and wires iv_close to run cancelBlock
 * before dismissing.
 */
package com.lanvovo.dashi.live.room.ui.dialog.pk

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.onClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlin.jvm.JvmStatic

class AnnualEventPKBonusDialog(
        activity: FragmentActivity,
        private val content: String,
        private val cancelBlock: () -> Unit
) : CenterPopupView(activity) {

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, content: String, cancelBlock: () -> Unit) {
            XPopup.Builder(activity)
                    .hasShadowBg(false)
                    .asCustom(
                            AnnualEventPKBonusDialog(activity, content, cancelBlock)
                    )
                    .show()
        }
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<ImageView>(R.id.iv_close).onClick {
            // cancelBlock runs only from this click, so other ways of closing the popup do not
            // invoke it.
            cancelBlock()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_dialog_annual_event_pk_bonus
    }
}
