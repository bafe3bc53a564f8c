/*
 * Fetches recent call info the same way: it returns the service result as is, and a null result
 * also fails the !! check and ends in the -1 error model.
 */
package com.melterio.livesdk.http

import com.melterio.livesdk.interfaces.VocCallApi
import com.melterio.livesdk.model.call.VocRecentCallInfoModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import retrofit2.HttpException

suspend fun CoroutineScope.getRecentCallInfoApiCall(): HttpModel<VocRecentCallInfoModel?> {
    try {
        return HttpClient.create(VocCallApi::class.java).getRecentCallInfo()!!
    } catch (e: Throwable) {
        // If e.message is null, toString() yields the text "null" as the fallback message.
        var errorMsg: String = e.message.toString()
        if (errorMsg.contains("Unable to resolve host")) {
            errorMsg = "请连接网络"
        }
        if (e is HttpException) {
            try {
                val errorStr: String? = e.response()?.errorBody()?.string()
                // A body that cannot be parsed as JSON is swallowed by the empty catch, so the
                // earlier message is kept.
                val jsonObject = JSONObject(errorStr)
                if (jsonObject.has("msg")) {
                    errorMsg = jsonObject.optString("msg")
                } else if (jsonObject.has("message")) {
                    errorMsg = jsonObject.optString("message")
                }
            } catch (ex: Exception) {
            }
        }
        return HttpModel(-1, errorMsg,null)
    }
}
