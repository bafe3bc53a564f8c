/*
 * Builds the network requests for the relax screens and returns each one as an RxJava Observable
 * of an HttpModel-wrapped result. Each method picks a URL from UrlConstants, an HTTP method and
 * optional parameters, then passes them to RxRequestUtil with a Gson type and this class's tag.
 * The private TypeToken subclasses are needed because generics are erased at runtime, and
 * subclassing keeps the full nested type for deserialization.
 */
package com.lanvovo.dashi.relax.main.model

import android.content.Context
import com.lanvovo.dashi.service.relax.RelaxReportModel
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lanvovo.dashi.relax.group.RelaxGroupModel
import io.reactivex.Observable
import java.lang.reflect.Type

class RelaxMainRepository {
    /**
     * This value is passed as the request tag on every call in this class.
     */
    private val tag = "RelaxMainRepository"

    /**
     * 解压上传内容查询
     * @param context
     */
    fun fetchReportList(context: Context): Observable<HttpModel<List<RelaxReportModel>>> {
        val type: Type = RelaxReportListToken().type
        val url = UrlConstants.RELAX_REPORT_LIST
        val method = HttpMethod.GET
        return RxRequestUtil.request(context, tag, method, url, type)
    }

    /**
     * 今日纾解线索
     * @param context
     * @param hour
     */
    fun fetchRelaxMainByHour(context: Context, hour: Int): Observable<HttpModel<RelaxMainModel>> {
        val type: Type = RelaxMainModelToken().type
        val url = UrlConstants.RELAX_MAIN
        val method = HttpMethod.GET
        val params = HttpParams()
        // The hour is sent exactly as given, and no range check is applied here.
        params.put("hour", hour)
        val headers = HttpHeaders()
        // The headers are left empty, so this call uses the header-taking overload without adding
        // any headers.
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, headers)
    }

    fun fetchGroup(context: Context, groupId:String): Observable<HttpModel<RelaxGroupModel>> {
        val type: Type = RelaxGroupTypeToken().type
        val url = UrlConstants.RELAX_GROUP
        // Unlike the two GET fetches above, this request uses POST and sends the group id as its
        // only parameter.
        val method = HttpMethod.POST
        val params = HttpParams()
        params.put("id", groupId)
        return RxRequestUtil.request(context, tag, method, url, type, params)
    }

    private class RelaxReportListToken: com.google.gson.reflect.TypeToken<HttpModel<List<RelaxReportModel>>>()
    private class RelaxMainModelToken: com.google.gson.reflect.TypeToken<HttpModel<RelaxMainModel>>()
    private class RelaxGroupTypeToken: com.google.gson.reflect.TypeToken<HttpModel<RelaxGroupModel>>()
}
