/*
 * Requests the room info for id and turns any thrown error into an HttpModel with code -1 and null
 * data instead of propagating it.
 */
package com.melterio.livesdk.http

import com.melterio.livesdk.interfaces.LiveApiService
import com.melterio.livesdk.model.SlideLiveRoomInfoModel
import org.json.JSONObject
import retrofit2.HttpException

/**
 * 获取房间信息
 */
suspend fun getSlideLiveRoomInfoApiCall(id: String): HttpModel<SlideLiveRoomInfoModel> {
    try {
        val apiService = HttpClient.create(LiveApiService::class.java)
        return apiService.getSlideLiveRoomInfo(id)
    } catch (e: Throwable) {
        var message: String = e.message.toString()
        // Host-resolution failures are replaced with a fixed prompt asking the user to connect.
        if (message.contains("Unable to resolve host")) {
            message = "请连接网络"
        }
        if (e is HttpException) {
            try {
                val jsonObject = JSONObject(e.response()?.errorBody()?.string())
                if (jsonObject.has("msg")) {
                    message = jsonObject.optString("msg")
                } else if (jsonObject.has("message")) {
                    message = jsonObject.optString("message")
                }
            } catch (ex: Exception) {
            }
        }
        // Code -1 is returned on every failure, whether or not a server message was recovered from
        // the error body.
        return HttpModel(-1, message, null)
    }
}
