/*
 * Handles the tip-popup reply for a new call. After dismissing the waiting dialog, it shows a VIP
 * notice whose callback continues the call, or continues directly.
 */
package com.melterio.livesdk.controller

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.dialog.CallNotificationVipDialog
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.call.CallTipPopModel

class CreateCallTipPopListener(
    private val dialog: CenterPopupView,
    private val activity: FragmentActivity,
    private val uid: String,
    private val isVideoCall: Boolean
) : (HttpModel<CallTipPopModel>) -> Unit {
    override fun invoke(it: HttpModel<CallTipPopModel>) {
        dialog.dismiss()
        // Without success and data the notice is skipped, and getCreateCallState is called
        // straight away.
        if (it.isSuccess && it.data != null) {
            CallNotificationVipDialog.show(
                activity, uid,
                it.data!!
            ) {
                CallController.getCreateCallState(activity, uid, false, isVideoCall)
            }
        } else {
            CallController.getCreateCallState(activity, uid, false, isVideoCall)
        }
    }
}
