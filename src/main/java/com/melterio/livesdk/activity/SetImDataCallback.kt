package com.melterio.livesdk.activity

import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.im.IMSendUserModel

/**
 * Stores the IM sender returned by the server and marks it as the host.
 **/
object SetImDataCallback : (HttpModel<IMSendUserModel>) -> Unit {
    override fun invoke(it: HttpModel<IMSendUserModel>) {

        // A failed response, or success without data, keeps the previous sender.
        if (!it.isSuccess) {
            return
        }

        it.data?.let { data ->
            LiveRoomManager.sendUserModel = data
            // The role is always set to host, whatever the server sent.
            LiveRoomManager.sendUserModel.role = "host"
        }
    }

}
