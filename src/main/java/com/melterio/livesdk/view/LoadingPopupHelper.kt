/*
 * Shows a loading popup that neither back presses nor outside taps can close, and returns it so
 * the caller must dismiss it.
 */
package com.melterio.livesdk.view

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView

object LoadingPopupHelper {

    fun createLoadingPopup(activity: Activity): CenterPopupView {
        val loadingPopup = LoadingPopupView(activity, 0)
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(loadingPopup)
            .show()
        return loadingPopup
    }
}
