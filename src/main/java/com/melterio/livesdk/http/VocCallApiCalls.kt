package com.melterio.livesdk.http

import com.melterio.livesdk.interfaces.VocCallApi
import com.melterio.livesdk.model.ZegoStreamModel
import com.melterio.livesdk.model.call.CallStateModel
import com.melterio.livesdk.model.call.CallTipPopModel
import com.melterio.livesdk.model.call.RemainInfoModel
import com.melterio.livesdk.model.call.VocRecentCallInfoModel
import com.melterio.livesdk.model.im.IMUserVocCallInstructModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * 连麦通话接口（VocCallApi）的挂起调用，供 CallApiViewModel 使用。
 * 都不抛异常：失败时返回 code -1、data 为 null 的 HttpModel。
 */

/** 调一个 VocCallApi 的挂起接口；没有响应体时也按失败返回。 */
internal suspend fun <T> vocCall(call: suspend VocCallApi.() -> HttpModel<T>?): HttpModel<T> =
    BaseViewModel.safeCall {
        HttpClient.create(VocCallApi::class.java).call() ?: HttpModel<T>(-1, "", null)
    }

/** 发起通话；免费次数走 force=call。结果在调用方的线程（主线程）回调。 */
suspend fun CoroutineScope.requestUserCallCreate(
    isVideoCall: Boolean,
    viewModel: BaseViewModel,
    callBack: (httpModel: HttpModel<IMUserVocCallInstructModel?>) -> Unit,
    isFree: Boolean,
    uid: String
) {
    val callType = if (isVideoCall) 1 else 0
    val model = withContext(Dispatchers.IO) {
        if (isFree) {
            vocCall<IMUserVocCallInstructModel?> { userCallCreateForFree(uid, callType, "tencent", "call") }
        } else {
            vocCall<IMUserVocCallInstructModel?> { userCallCreate(uid, callType, "tencent") }
        }
    }
    callBack.invoke(model)
}

/** 连麦前查询老师的连麦状态；结果记下所查的老师 uid。 */
suspend fun CoroutineScope.userCallConnect(id: String): HttpModel<CallStateModel?> =
    vocCall<CallStateModel?> { userCallConnect(id, "2") }.also { model ->
        model.data?.let { if (it.uid.isEmpty()) it.uid = id }
    }

suspend fun CoroutineScope.userCallCancel(id: String): HttpModel<Any?> =
    vocCall { userCallCancel(id) }

/** 上报通话中的错误 */
suspend fun CoroutineScope.uploadError(error: String): HttpModel<Any?> =
    vocCall { dingLog("", "error", "android", error) }

suspend fun CoroutineScope.teaCallCreateConnect(id: String): HttpModel<Any?> =
    vocCall { userCallCreateConnected(id) }

suspend fun CoroutineScope.teaCallCancel(id: String): HttpModel<Any?> =
    vocCall { userCallCancel(id) }

suspend fun CoroutineScope.callKeep(id: String): HttpModel<Any?> =
    vocCall { userCallKeep(id) }

suspend fun CoroutineScope.getZegoStreamId(id: String, type: String): HttpModel<ZegoStreamModel?> =
    vocCall { generateStreamId(id, type) }

suspend fun CoroutineScope.getRecentCallInfo(): HttpModel<VocRecentCallInfoModel?> =
    vocCall { getRecentCallInfo() }

suspend fun CoroutineScope.getCallTipPop(): HttpModel<CallTipPopModel?> =
    vocCall { getCallTipPop() }

suspend fun CoroutineScope.getCallTeacherInfo(id: String): HttpModel<RemainInfoModel?> =
    vocCall { getTeacherRemainInfo(id) }

suspend fun CoroutineScope.callClose(id: String): HttpModel<Any?> =
    vocCall { userCallClose(id) }
