/*
 * Fetches the room banner list and never throws: any failure returns an HttpModel with code -1, an
 * error message and null data.
 */
package com.melterio.livesdk.http

import com.melterio.livesdk.interfaces.LiveApiService
import com.melterio.livesdk.model.BannerModel
import org.json.JSONObject
import retrofit2.HttpException

suspend fun getRoomAdvApiCall(): HttpModel<HttpListModel<BannerModel>> {
    try {
        val apiService = HttpClient.create(LiveApiService::class.java)
        return apiService.getRoomAdv()
    } catch (e: Throwable) {
        // A null exception message becomes the text "null" here, so the checks below always have a
        // string.
        var message: String = e.message.toString()
        if (message.contains("Unable to resolve host")) {
            message = "请连接网络"
        }
        if (e is HttpException) {
            try {
                // A missing or non-JSON error body throws here and is swallowed, which keeps the
                // earlier message; "msg" takes priority over "message".
                val jsonObject = JSONObject(e.response()?.errorBody()?.string())
                if (jsonObject.has("msg")) {
                    message = jsonObject.optString("msg")
                } else if (jsonObject.has("message")) {
                    message = jsonObject.optString("message")
                }
            } catch (ex: Exception) {
            }
        }
        return HttpModel(-1, message, null)
    }
}
