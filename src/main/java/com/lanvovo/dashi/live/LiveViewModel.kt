package com.lanvovo.dashi.live

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.live.room.model.PKTeacherModel
import com.lanvovo.dashi.livestream.model.PKRankInfoModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants
import com.talvavan.lingjidashi.base.lib.http.ApiHost
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/**
 * 直播模块的 ViewModel 基类：[launch] 在 viewModelScope 里跑请求（随 ViewModel 清除而取消），
 * [repository] 发直播间的接口请求。
 */
open class LiveViewModel : ViewModel() {

    val repository = LiveRepository()

    /** 请求失败（网络、解析）不抛出，交给 [onError]。 */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    open fun onError(e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 直播间接口的挂起版本：请求在 IO 线程执行，失败时返回 code 为 -1、msg 为异常信息的 [HttpModel]。
 */
class LiveRepository {

    private val tag = "LiveRepository"

    private val context: Context? get() = OkGo.getInstance().context

    /** 可连线 PK 的直播中老师（第 page 页，每页 size 条）。 */
    suspend fun getPKTeacherList(page: Int, size: Int): HttpModel<HttpListModel<PKTeacherModel>> {
        val type = object : TypeToken<HttpModel<HttpListModel<PKTeacherModel>>>() {}.type
        val params = HttpParams()
        params.put("page", page)
        params.put("size", size)
        return request(HttpMethod.GET, PK_TEACHER_LIST, type, params)
    }

    /** 邀请 liveId 的老师连线 PK。 */
    suspend fun inviteTeacherConn(liveId: String): HttpModel<BaseEmptyModel> {
        val type = object : TypeToken<HttpModel<BaseEmptyModel>>() {}.type
        val params = HttpParams()
        params.put("live_id", liveId)
        return request(HttpMethod.POST, INVITE_TEACHER_CONN, type, params)
    }

    /** PK 双方的贡献榜。 */
    suspend fun getPKContributeList(pkId: String): HttpModel<PKRankInfoModel> {
        val type = object : TypeToken<HttpModel<PKRankInfoModel>>() {}.type
        val params = HttpParams()
        params.put("pk_id", pkId)
        return request(HttpMethod.GET, UrlConstants.PK_RANK_INFO, type, params)
    }

    private suspend fun <T> request(method: HttpMethod, url: String, type: Type, params: HttpParams): HttpModel<T> {
        return withContext(Dispatchers.IO) {
            try {
                RxRequestUtil.requestWithParams<HttpModel<T>>(context, tag, method, url, type, params).blockingFirst()
            } catch (e: Exception) {
                HttpModel<T>().apply {
                    code = -1
                    msg = e.message
                }
            }
        }
    }

    companion object {
        val PK_TEACHER_LIST: String = ApiHost.url("/api/pk_teacher_list")
        val INVITE_TEACHER_CONN: String = ApiHost.url("/api/invite_teacher_conn")
    }
}
