/*
 * A no-argument callback that, when invoked, asks the SDK interface to open recharge for the held
 * activity.
 */
package com.melterio.livesdk.view

import kotlin.jvm.functions.Function0
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.activity.LiveMainActivity

class MoneyNotEnoughDialogListener(private val activity: LiveMainActivity) : Function0<Unit> {
    override fun invoke() {
        LiveSdk.sdkInterface.openRecharge(activity)
    }
}
