package com.lanvovo.dashi.answer;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.order.model.CalculateReportModel;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Requests of the divination report (算卦) list.
 */
public final class AnswerRequest {

    /**
     * The user's divination reports.
     */
    public static final String CALCULATE_REPORT_LIST = ApiHost.url("/api/calculate_report_list");
    /**
     * Deletes one divination report.
     */
    public static final String DELETE_CALCULATE_REPORT = ApiHost.url("/api/delete_calculate_report");

    private AnswerRequest() {
    }

    public static Observable<HttpModel<HttpListModel<CalculateReportModel>>> getCalculateReportList(Context context, String tag) {
        Type type = new TypeToken<HttpModel<HttpListModel<CalculateReportModel>>>() {
        }.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, CALCULATE_REPORT_LIST, type);
    }

    public static Observable<HttpModel> deleteCalculateReport(Context context, String tag, String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, DELETE_CALCULATE_REPORT, HttpModel.class, params);
    }
}
