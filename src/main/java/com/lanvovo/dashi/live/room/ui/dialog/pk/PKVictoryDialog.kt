/*
 * Shows a PK victory message in a centered XPopup. The companion show builds the popup with
 * back-press dismissal turned off. onCreate then puts the given text into tv_content and makes the
 * close icon dismiss the popup.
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

class PKVictoryDialog(activity: FragmentActivity, private val content: String) : CenterPopupView(activity) {

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, content: String) {
            XPopup.Builder(activity).dismissOnBackPressed(false).asCustom(PKVictoryDialog(activity, content)).show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.live_dialog_pk_victory

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<ImageView>(R.id.iv_close).onClick {
            dismiss()
        }
    }
}
