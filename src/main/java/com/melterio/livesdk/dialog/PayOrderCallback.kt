/*
 * Handles the pay-order result, the first step of the gift chain. Success goes on to confirm the
 * order, and failure only closes the loading popup.
 */
package com.melterio.livesdk.dialog

import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.im.PayConsultRoomServerModel

class PayOrderCallback(
    private val loadingDialog: CenterPopupView,
    private val dialog: RewardGiftDialog
) :
Function1<HttpModel<PayConsultRoomServerModel>, Unit> {

    override fun invoke(it: HttpModel<PayConsultRoomServerModel>) {
        // The whole response is passed on so the later steps can reuse its order id.
        if (it.isSuccess) {
            // 确认赠送
            LiveRoomManager.apiViewModel.confirmOrder(it.data!!.thirdOrderId, GiftSentCallback(loadingDialog, dialog, it))

        } else {
            // 失败
            loadingDialog.dismiss()
        }
    }

}
