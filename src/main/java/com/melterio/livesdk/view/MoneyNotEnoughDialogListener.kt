package com.melterio.livesdk.view

import callback.VoidCallback
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.activity.LiveMainActivity

class MoneyNotEnoughDialogListener(private val activity: LiveMainActivity) : VoidCallback<Unit> {
    /**
     * Sends the user to the host SDK's recharge page.
     */
    override fun invoke() {
        LiveSdk.liveSdkInterface.openRecharge(activity)
    }
}
