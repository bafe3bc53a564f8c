/*
 * A centered XPopup dialog that records a display event when it is created. When its background
 * view is tapped, it records a second event, runs the caller's callback and then closes. Callers
 * open it through the companion's show, which builds the popup on the given activity. The layout
 * comes from getImplLayoutId.
 */
package com.lanvovo.dashi.home.dialog.model

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class StartCompoundDialog(val activity: FragmentActivity, val block: () -> Unit) : CenterPopupView(activity) {
    override fun onCreate() {
        super.onCreate()

        EventTracker.onEvent(
            "synastry_time_less_windows_popup",
            "\u5408\u76d8_\u5339\u914d\u6b21\u6570\u4e0d\u8db3\u5f39\u7a97_\u5f39\u51fa"
        )

        findViewById<View>(R.id.start_compound_bg).onClick {
            EventTracker.onEvent(
                "synastry_time_less_windows_invite",
                "\u5408\u76d8_\u5339\u914d\u6b21\u6570\u4e0d\u8db3\u5f39\u7a97_\u53d1\u8d77\u5408\u76d8"
            )
            // The callback runs before dismiss, so any work it starts happens before the popup
            // begins closing.
            block.invoke()
            dismiss()
        }
    }

    companion object {
        fun show(activity: FragmentActivity, block: () -> Unit) {
            XPopup.Builder(activity).asCustom(StartCompoundDialog(activity, block)).show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.home_dialog_start_compound
}
