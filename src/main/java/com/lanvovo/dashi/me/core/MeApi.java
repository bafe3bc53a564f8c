package com.lanvovo.dashi.me.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.me.main.model.VisitHistoryModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;

/**
 * Requests of the mine pages: the visit history.
 */
public class MeApi {

    public static final String VISIT_HISTORY = ApiHost.url("/api/visit_history");

    public static Observable<HttpModel<List<VisitHistoryModel>>> loadVisitHistory(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<List<VisitHistoryModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, VISIT_HISTORY, type, params, new HttpHeaders());
    }

    /**
     * Deletes the whole visit history on the server.
     */
    public static Observable<HttpModel> clearVisitHistory(Context context, String tag) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.DELETE, VISIT_HISTORY, type, new HttpParams(), new HttpHeaders());
    }
}
