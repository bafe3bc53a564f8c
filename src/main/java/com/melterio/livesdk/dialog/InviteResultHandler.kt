/*
 * Shows a success toast, using the dialog's context for the string resource, when an invite
 * request succeeds; failures are ignored.
 */
package com.melterio.livesdk.dialog

import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.http.HttpModel

internal class InviteResultHandler(val dialog: OnlineUserListDialog) :
    (HttpModel<Any?>) -> Unit {
    override fun invoke(model: HttpModel<Any?>) {
        if(model.isSuccess){
            LiveSdk.sdkInterface.showToast(dialog.context.getString(R.string.live_sdk_invite_success))
        }
    }
}
