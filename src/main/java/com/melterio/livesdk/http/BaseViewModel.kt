package com.melterio.livesdk.http

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

/**
 * 直播 SDK 里发请求的 ViewModel：请求在 IO 线程执行，结果回到主线程交给回调。
 * 请求失败不抛出，回调收到 code 为 -1 的 [HttpModel]。ViewModel 清除时未完成的请求随之取消，回调不再执行。
 */
open class BaseViewModel : ViewModel() {

    /** 随 ViewModel 清除而取消的协程作用域（主线程）。 */
    val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        viewModelScope.cancel()
        super.onCleared()
    }

    protected fun <T> request(call: suspend () -> HttpModel<T>, callBack: (HttpModel<T>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) { safeCall(call) }
            callBack(model)
        }
    }

    companion object {
        suspend fun <T> safeCall(call: suspend () -> HttpModel<T>): HttpModel<T> {
            return try {
                call()
            } catch (throwable: Throwable) {
                HttpModel(-1, errorMessage(throwable), null)
            }
        }

        /** 断网时提示连接网络；服务端错误取响应体里的 msg / message。 */
        fun errorMessage(throwable: Throwable): String {
            var message = throwable.message.toString().let {
                if (it.contains("Unable to resolve host")) "请连接网络" else it
            }
            if (throwable is HttpException) {
                try {
                    val json = JSONObject(throwable.response()?.errorBody()?.string() ?: "")
                    if (json.has("msg")) {
                        message = json.optString("msg")
                    } else if (json.has("message")) {
                        message = json.optString("message")
                    }
                } catch (e: Exception) {
                    // 响应体不是 JSON：保留异常信息
                }
            }
            return message
        }
    }
}
