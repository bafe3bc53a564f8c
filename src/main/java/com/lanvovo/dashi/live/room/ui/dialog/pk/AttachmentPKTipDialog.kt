/*
 * Shows a small tip popup attached to a given view, with no dimmed backdrop. Touches outside do
 * not close it. The click on its tv_ok view is the dismiss path wired here.
 */
package com.lanvovo.dashi.live.room.ui.dialog.pk

import android.content.Context
import android.view.View
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.noober.background.view.BLTextView
import kotlin.jvm.JvmStatic

class AttachmentPKTipDialog(context: Context): AttachPopupView(context) {

    companion object {
        @JvmStatic
        fun show(context: Context, attachView: View) {
            XPopup.Builder(context)
                    .atView(attachView)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .offsetX(DensityUtils.dp2px(context, 5f))
                    .offsetY(-DensityUtils.dp2px(context, 10f))
                    .asCustom(
                            AttachmentPKTipDialog(context)
                    )
                    .show()
        }
    }

    override fun getImplLayoutId() = R.layout.live_dialog_attachment_pk_tip

    override fun onCreate() {
        super.onCreate()
        findViewById<BLTextView>(R.id.tv_ok).onClick {
            dismiss()
        }
    }
}
