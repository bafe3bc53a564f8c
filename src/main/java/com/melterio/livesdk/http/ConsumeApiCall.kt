/*
 * Calls the consume endpoint for an order and turns any thrown error into an HttpModel with code
 * -1, a message and no data, so the exception never reaches the caller.
 */
package com.melterio.livesdk.http

import com.melterio.livesdk.interfaces.LiveApiService
import org.json.JSONObject
import retrofit2.HttpException

suspend fun consumeApiCall(orderId: String): HttpModel<Any> {
    return try {
        HttpClient.retrofit.create(LiveApiService::class.java).consume(orderId)
    } catch (throwable: Throwable) {
        // A null exception message becomes the text "null", and host-resolution failures get a
        // fixed prompt instead.
        val msg = throwable.message.toString().let {
            if (it.contains("Unable to resolve host")) {
                "请连接网络"
            } else it
        }
        var message = msg
        if (throwable is HttpException) {
            try {
                // For HTTP errors the error body is parsed as JSON, and "msg" wins over "message"
                // when both exist.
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
        HttpModel(-1, message, null)
    }
}
