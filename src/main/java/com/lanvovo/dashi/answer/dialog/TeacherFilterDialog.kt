/*
 * Defines an attach-style XPopup popup that inflates answer_teacher_filter_dialog, plus a static
 * helper that builds and shows it anchored to a view, full window width, without a dimmed
 * backdrop.
 */
package com.lanvovo.dashi.answer.dialog

import android.content.Context
import android.view.View
import com.lanvovo.dashi.answer.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils

class TeacherFilterDialog(context: Context) : AttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.answer_teacher_filter_dialog
    }

    companion object {
        // Shows the filter popup attached to the given view.
        @JvmStatic
        fun showDialog(context: Context, view: View) {
            XPopup.Builder(context)
                    .atView(view)
                    .popupWidth(XPopupUtils.getWindowWidth(context))
                    .popupHeight(XPopupUtils.getWindowHeight(context) - XPopupUtils.dp2px(context, 58f))
                    .hasShadowBg(false)
                    .asCustom(TeacherFilterDialog(context))
                    .show()
        }
    }
}
