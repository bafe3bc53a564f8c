/*
 * Wraps the call-related HTTP requests for the view layer. Each public method starts a coroutine
 * in viewModelScope, runs a same-named request overload with fewer arguments on Dispatchers.IO,
 * and passes the resulting HttpModel to the caller's callback after returning to the scope's own
 * context. Only userCallCreate differs: it leaves threading and callback delivery to
 * requestUserCallCreate. No state is kept between calls, so requests can be issued in any order
 * and can finish out of order.
 */
package com.melterio.livesdk.http

import com.melterio.livesdk.model.ZegoStreamModel
import com.melterio.livesdk.model.call.CallStateModel
import com.melterio.livesdk.model.call.CallTipPopModel
import com.melterio.livesdk.model.call.RemainInfoModel
import com.melterio.livesdk.model.call.VocRecentCallInfoModel
import com.melterio.livesdk.model.im.IMUserVocCallInstructModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallApiViewModel : BaseViewModel() {
    //发起通话
    //通话申请
    fun userCallCreate(uid: String, isFree: Boolean, isVideoCall: Boolean, callBack: (httpModel: HttpModel<IMUserVocCallInstructModel?>) -> Unit) {
        viewModelScope.launch {
            // Passes the ViewModel and the callback through, with the arguments reordered so
            // isVideoCall comes first and uid last. This method neither switches to IO nor calls
            // the callback itself, so both depend on requestUserCallCreate.
            requestUserCallCreate(isVideoCall, this@CallApiViewModel, callBack, isFree, uid)
        }
    }

    //连接接口
    fun userCallConnect(id: String, callBack: (httpModel: HttpModel<CallStateModel?>) -> Unit) {
        viewModelScope.launch {
            // The one-argument call resolves to a different overload, not back to this method,
            // because the arities differ. The request runs off the launching thread, and if the
            // scope is cancelled before it returns, withContext throws and the callback is
            // skipped.
            val model = withContext(Dispatchers.IO) {
                userCallConnect(id)
            }
            // Runs after withContext resumes, so the callback executes in the scope's dispatcher
            // rather than on IO.
            callBack.invoke(model)
        }
    }

    //取消接口
    fun userCallCancel(id: String, callBack: (httpModel: HttpModel<Any?>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) {
                userCallCancel(id)
            }
            callBack.invoke(model)
        }
    }

    // 通话异常上报
    fun uploadError(error: String, callBack: (httpModel: HttpModel<Any?>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) {
                uploadError(error)
            }
            callBack.invoke(model)
        }
    }


    //提老通话
    // 连接接口
    fun teaCallCreateConnect(id: String, callBack: (httpModel: HttpModel<Any?>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) {
                teaCallCreateConnect(id)
            }
            callBack.invoke(model)
        }
    }

    // 取消接口
    fun teaCallCancel(id: String, callBack: (httpModel: HttpModel<Any?>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) {
                teaCallCancel(id)
            }
            callBack.invoke(model)
        }
    }

    // 保持通话接口
    fun keepCall(id: String, callBack: (httpModel: HttpModel<Any?>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) {
                // The public name keepCall maps to the request function callKeep, not to a
                // same-named overload.
                callKeep(id)
            }
            callBack.invoke(model)
        }
    }

    //获取即构参数
    fun getZegoStreamId(id: String, type: String, callBack: (httpModel: HttpModel<ZegoStreamModel?>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) {
                getZegoStreamId(id, type)
            }
            callBack.invoke(model)
        }
    }

    //获取最近一次通话
    fun getRecentCallInfo(callBack: (httpModel: HttpModel<VocRecentCallInfoModel?>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) {
                // This is a zero-argument overload, distinct from the one-argument wrapper it sits
                // in.
                getRecentCallInfo()
            }
            callBack.invoke(model)
        }
    }
    //最近一次通话相关提示框
    fun getCallTipPop(callBack: (httpModel: HttpModel<CallTipPopModel?>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) {
                getCallTipPop()
            }
            callBack.invoke(model)
        }
    }

    //获取剩余次数
    fun getCallTeacherInfo(id: String, callBack: (httpModel: HttpModel<RemainInfoModel?>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) {
                // The id is forwarded as-is; this wrapper does no validation, so an empty id
                // reaches the request unchanged.
                getCallTeacherInfo(id)
            }
            callBack.invoke(model)
        }
    }

    //关闭免费次数弹窗
    fun callClose(id: String, callBack: (httpModel: HttpModel<Any?>) -> Unit) {
        viewModelScope.launch {
            val model = withContext(Dispatchers.IO) {
                callClose(id)
            }
            callBack.invoke(model)
        }
    }

}
