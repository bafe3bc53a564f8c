/*
 * Shows a dialog from the home_dialog_permission layout whose confirm button first closes the
 * dialog and then runs the caller's block; its width is four fifths of the width handed to
 * getPopupSize.
 */
package com.lanvovo.dashi.home.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.home.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

class PermissionDialog(context: Context, val block: () -> Unit, lifecycleOwner: LifecycleOwner) : BaseDialog(context, lifecycleOwner) {

    override fun getLayoutId(): Int {
        return R.layout.home_dialog_permission
    }

    override fun onBindView(view: View) {
        super.onBindView(view)

        val vConfirm = findViewById<TextView>(R.id.vConfirm)
        vConfirm.onClick {
            dismiss()
            block.invoke()
        }
    }

    override fun getPopupSize(width: Int, height: Int): IntArray {
        // For a width of 1080 this gives 864, while the height wraps the content.
        return intArrayOf((width.toDouble() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
