/*
 * Calls the tip-pop endpoint and turns any thrown failure into an HttpModel with code -1, a
 * readable message and null data, so callers never see the exception.
 */
package com.melterio.livesdk.http

import com.melterio.livesdk.interfaces.VocCallApi
import com.melterio.livesdk.model.call.CallTipPopModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import retrofit2.HttpException

suspend fun CoroutineScope.getCallTipPopApiCall(): HttpModel<CallTipPopModel?> {
    try {
        return HttpClient.create(VocCallApi::class.java).getCallTipPop()!!
    } catch (e: Throwable) {
        var errorMsg: String = e.message.toString()
        // When the host lookup fails, the raw exception text is replaced by a fixed prompt to
        // connect to the network.
        if (errorMsg.contains("Unable to resolve host")) {
            errorMsg = "请连接网络"
        }
        if (e is HttpException) {
            try {
                val errorStr: String? = e.response()?.errorBody()?.string()
                // For HTTP errors the body is read as JSON, and "msg" wins over "message".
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
