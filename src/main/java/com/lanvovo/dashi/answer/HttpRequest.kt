package com.lanvovo.dashi.answer

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider
import com.talvavan.lingjidashi.base.lib.http.ApiHost
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil
import io.reactivex.Observable

/**
 * The paged list requests of the answer pages: a page names its API by its key (the API path),
 * and the answer's data comes back as T.
 */
object HttpRequest {

    const val PAGE_SIZE = 20

    inline fun <reified T> request(apiKey: String?, tag: String, page: Int): Observable<HttpModel<T>> {
        if (apiKey.isNullOrEmpty()) {
            return Observable.error(IllegalArgumentException("no API key"))
        }
        val type = object : TypeToken<HttpModel<T>>() {}.type
        val params = HttpParams()
        params.put("page", page)
        params.put("size", PAGE_SIZE)
        return RxRequestUtil.requestWithParams(ContextProvider.get().context, tag, HttpMethod.GET,
            ApiHost.url(apiKey), type, params)
    }
}
