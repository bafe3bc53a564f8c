/*
 * Requests a room through createCallFormTeacher for a user id; success returns the service's
 * HttpModel<CreateRoomModel> as is, and any failure yields code -1, null data and a best-effort
 * message.
 */
package com.melterio.livesdk.http

import com.melterio.livesdk.interfaces.LiveApiService
import com.melterio.livesdk.model.CreateRoomModel
import org.json.JSONObject
import retrofit2.HttpException

suspend fun createCallFormTeacherApiCall(userId: String): HttpModel<CreateRoomModel> {
    return try {
        HttpClient.retrofit.create(LiveApiService::class.java).createCallFormTeacher(userId)
    } catch (throwable: Throwable) {
        // The message starts as the exception text, with DNS failures swapped for a fixed prompt.
        val msg = throwable.message.toString().let {
            if (it.contains("Unable to resolve host")) {
                "请连接网络"
            } else it
        }
        var message = msg
        if (throwable is HttpException) {
            try {
                val jsonObject = JSONObject(throwable.response()?.errorBody()?.string())
                if (jsonObject.has("msg")) {
                    message = jsonObject.optString("msg")
                } else if (jsonObject.has("message")) {
                    message = jsonObject.optString("message")
                }
            } catch (e: Exception) {
                // error body is missing or not JSON: keep the plain message
            }
        }
        // If the error body has neither key or fails to parse, the exception-derived text is what
        // callers get.
        HttpModel(-1, message, null)
    }
}
