/*
 * Pushes the refreshed coin balance to the SDK host and to the reward dialog after a gift has been
 * paid for.
 */
package com.melterio.livesdk.dialog

import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.UserCoinModel
import com.melterio.livesdk.model.im.PayConsultRoomServerModel

class GiftResultCallback(
    private val payResult: HttpModel<PayConsultRoomServerModel>,
    private val dialog: RewardGiftDialog
) :
    Function1<HttpModel<UserCoinModel>, Unit> {
    override fun invoke(userCoin: HttpModel<UserCoinModel>) {
        // Both results must succeed, or neither the SDK nor the dialog is updated.
        if (payResult.isSuccess && userCoin.isSuccess) {
            LiveSdk.sdkInterface.setCoinNum(userCoin.data!!.coinNum)

            dialog.updateCoin(userCoin.data!!.coinNum)
        }
    }

}
