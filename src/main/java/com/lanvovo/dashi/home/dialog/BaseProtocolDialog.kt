package com.lanvovo.dashi.home.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * The question asked after the user declines the privacy protocol: go on in basic mode (browsing
 * only) or agree after all. Its companion also shows the protocol itself with given answers.
 */
class BaseProtocolDialog(
    context: Context,
    private val onDisagree: () -> Unit,
    private val onAgree: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.home_base_protocol_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.content)?.setText(R.string.home_protocol_disagree_confirm)
        findViewById<TextView>(R.id.disagree)?.apply {
            setText(R.string.home_protocol_enter_basic)
            setOnClickListener { dismiss(); onDisagree() }
        }
        findViewById<TextView>(R.id.agree)?.setOnClickListener { dismiss(); onAgree() }
    }

    companion object {

        /** The privacy protocol, answered by the given callbacks. */
        @JvmStatic
        fun show(activity: FragmentActivity, onDisagree: () -> Unit, onAgree: () -> Unit) {
            val dialog = ProtocolDialog(activity, activity)
            dialog.setOnClickListener(object : ProtocolDialog.ProtocolDialogListener {
                override fun onAgree() = onAgree()
                override fun onDisagree() = onDisagree()
            })
            popup(activity, dialog)
        }

        /** Asked after a refusal: basic mode (onEnterBasic) or agreement (onAgree). */
        @JvmStatic
        fun showDisagreeConfirm(activity: FragmentActivity, onEnterBasic: () -> Unit, onAgree: () -> Unit) {
            popup(activity, BaseProtocolDialog(activity, onEnterBasic, onAgree))
        }

        private fun popup(activity: Activity, view: BasePopupView) {
            XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(view).show()
        }
    }
}
