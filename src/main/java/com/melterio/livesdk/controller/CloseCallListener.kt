/*
 * Callback for a recent-call lookup that, when the request succeeded and returned call info, asks
 * the view model to close that room.
 */
package com.melterio.livesdk.controller

import com.melterio.livesdk.http.CallApiViewModel
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.call.VocRecentCallInfoModel

class CloseCallListener(private val callApiViewModel: CallApiViewModel) :
    (HttpModel<VocRecentCallInfoModel?>) -> Unit {
    override fun invoke(it: HttpModel<VocRecentCallInfoModel?>) {
        if (it.isSuccess) {
            it.data?.let {
                // Close result is ignored by the empty callback.
                callApiViewModel.callClose(it.vocRoomId) {
                }
            }
        }
    }
}
