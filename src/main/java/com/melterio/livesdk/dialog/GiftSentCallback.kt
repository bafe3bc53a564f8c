/*
 * Handles the confirm-order result. On success, it records the selected gift against the order,
 * reports it to the backend and then refreshes the user's coins through GiftResultCallback.
 */
package com.melterio.livesdk.dialog

import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.ext.trackEvent
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.im.IMUserRewardCoinModel
import com.melterio.livesdk.model.im.PayConsultRoomServerModel

class GiftSentCallback(
    private val loadingDialog: CenterPopupView,
    private val dialog: RewardGiftDialog,
    private val payResult: HttpModel<PayConsultRoomServerModel>
) :
    Function1<HttpModel<Any>, Unit> {

    override fun invoke(model: HttpModel<Any>) {
        // The loading popup closes whatever the outcome, and on failure nothing else happens.
        loadingDialog.dismiss()
        if (model.isSuccess) {
            // 赠送成功
            trackEvent("liveroom_gift_give_success", "直播间_礼物_赠送_赠送成功")
            // The gift is the one currently selected in the dialog.
            val giftModel: IMUserRewardCoinModel = dialog.selectedRewardGift!!
            // Stamps the gift with the third-party order id so the JSON sent next carries it, and
            // that call's result is ignored.
            giftModel.orderId = payResult.data!!.thirdOrderId

            // 通知后台给赠送成功
            LiveRoomManager.apiViewModel.giveGift(
                payResult.data!!.thirdOrderId,
                Gson().toJson(giftModel),
                IgnoreResult
            )

            // 刷新用户金币
            LiveRoomManager.apiViewModel.sendGift(
                LiveSdk.sdkInterface.getCurrentUser(),
                GiftResultCallback(payResult, dialog)
            )
        }
    }

}
