package com.lanvovo.dashi.ucenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.ucenter.service.model.PreSales;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Requests of the teacher home page: the browse task report and the pre-sales card.
 */
public class UCenterApi {

    public static final String BROWSE_TASK = ApiHost.url("/api/browse_task");
    public static final String PRE_SALES = ApiHost.url("/api/pre_sales");

    /**
     * Tells the server the user has browsed the teacher's page for the task time.
     */
    public static Observable<HttpModel> reportBrowseTask(Context context, String tag, String source, String teacherId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("source", source);
        params.put("teacher_uid", teacherId);
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.POST, BROWSE_TASK, type, params, new HttpHeaders());
    }

    public static Observable<HttpModel<PreSales>> getPreSales(Context context, String tag, String teacherId) {
        Type type = new TypeToken<HttpModel<PreSales>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherId);
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, PRE_SALES, type, params, new HttpHeaders());
    }
}
