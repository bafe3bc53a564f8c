/*
 * Stateless handler for seat-apply HTTP replies that toasts the returned msg only on success with
 * non-null data.
 */
package com.melterio.livesdk.view

import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.ApplySeatModel

object UpSeatCallback : (HttpModel<ApplySeatModel>) -> Unit {
    override fun invoke(it: HttpModel<ApplySeatModel>) {
        if (it.isSuccess) {
            it.data?.let { data -> LiveSdk.sdkInterface.showToast(data.msg) }
        }
    }
}
