/*
 * Builds the live module's network requests as RxJava Observables. Most methods pair a
 * UrlConstants endpoint with a Gson TypeToken for the HttpModel wrapper, fill an HttpParams map
 * and pass both to RxRequestUtil with the token or tag, so parsing into the typed model happens
 * there. getBaziText differs: it assembles an OkGo GET itself and emits the raw response String.
 * The methods keep no shared state, and each call returns a new Observable for the caller to
 * subscribe to.
 */
package com.lanvovo.dashi.live;

import com.lzy.okrx2.adapter.ObservableBody;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.live.room.bazi.model.BaziDetailModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.livestream.model.TeaServiceModel;
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;

/**
 * 直播的网络请求
 *
 */

public class LiveApi {

    public static Observable<HttpModel<HttpListModel<TeaServiceModel>>> getTeaServiceList(Context context, String token, String uid) {
        // The anonymous TypeToken subclass captures the full nested generic type, which a plain
        // Class object could not express because of erasure.
        Type type = new TypeToken<HttpModel<HttpListModel<TeaServiceModel>>>() {
        }.getType();
        String url = UrlConstants.TEA_SERVICE_LIST_URL;
        HttpParams httpParams = new HttpParams();
        // uid is the only parameter sent.
        httpParams.put("uid", uid);
        return RxRequestUtil.
                requestWithParams(context, token,
                        HttpMethod.GET, url, type, httpParams);
    }

    /**
     * Has no parameters to send, so it uses RxRequestUtil.request instead of requestWithParams.
     */
    public static Observable<HttpModel<SVIPInfoModel>> getSvipInfo(Context context, String token) {
        String url = UrlConstants.SVIP_INFO_URL;
        Type type = new TypeToken<HttpModel<SVIPInfoModel>>() {
        }.getType();
        return RxRequestUtil.
                request(context, token,
                        HttpMethod.GET, url, type);
    }

    /**
     * 获取八字报告
     */
    public static Observable<HttpModel<BaziDetailModel>> getBaziDetail(Context context,
                                                                        String token,
                                                                        long birthday,
                                                                        int gender,
                                                                        String module) {
        String url = UrlConstants.BAZI_DETAIL_URL;
        Type type = new TypeToken<HttpModel<BaziDetailModel>>() {
        }.getType();
        // These params go on the GET query string, alongside the token passed to RxRequestUtil.
        HttpParams httpParams = new HttpParams();
        // birthday and gender are sent exactly as given; no range check is made here.
        httpParams.put("birthday", birthday);
        httpParams.put("gender", gender);
        httpParams.put("moudule", module);
        return RxRequestUtil.
                requestWithParams(context, token,
                        HttpMethod.GET, url, type, httpParams);
    }

    /**
     * Unlike the other calls, this one returns the raw body as a String. It builds the OkGo GET
     * directly with StringConvert instead of going through RxRequestUtil and a Gson type.
     */
    public static Observable<String> getBaziText(Context context,
                                                  String token,
                                                  long birthday,
                                                  int gender) {
        String url = UrlConstants.BAZI_TEXT_URL;
        HttpParams httpParams = new HttpParams();
        httpParams.put("birthday", birthday);
        httpParams.put("gender", gender);
        // Built by hand instead of through RxRequestUtil because the body is wanted as text, not
        // parsed into a model.
        GetRequest<String> getRequest = OkGo.get(url);
        // With OkGo the tag lets requests sharing this token be cancelled together.
        getRequest.tag(token);
        getRequest.params(httpParams);
        // Applies HttpConfig's settings to this request, the only one here that is not built
        // through RxRequestUtil.
        HttpConfig.applyToRequest(context, getRequest);
        // StringConvert reads the response body as a String, and ObservableBody emits just that
        // body rather than the whole Response; a network or HTTP failure arrives as onError.
        return getRequest.converter(new StringConvert()).adapt(new ObservableBody<String>());
    }


    public static Observable<HttpModel<HttpListModel<TarotModel>>> getTarotList(Context context, String token) {
        Type type = new TypeToken<HttpModel<HttpListModel<TarotModel>>>() {
        }.getType();
        String url = UrlConstants.TAROT_LIST_URL;
        HttpParams httpParams = new HttpParams();
        // The count is fixed at 3 here; callers cannot choose it.
        httpParams.put("num", 3);
        return RxRequestUtil.
                requestWithParams(context, token,
                        HttpMethod.GET, url, type, httpParams);
    }

    /**
     * Built once, during static initialization, through ApiHost.url, unlike the other endpoints,
     * which come from UrlConstants.
     */
    private static final String URL_CHECK_PAID_CALL = com.talvavan.lingjidashi.base.lib.http.ApiHost.url("/api/check_paid_call");

    /**
     * Checks that the paid voice call with this id may go on.
     */
    public static Observable<HttpModel<com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel>> checkPaidCall(Context context, String tag, String paidId) {
        Type type = new TypeToken<HttpModel<com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("paid_id", paidId);
        // The only POST here; paid_id is the sole parameter and the data type is BaseEmptyModel,
        // so callers judge the outcome from the HttpModel wrapper.
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, URL_CHECK_PAID_CALL, type, params);
    }

    /**
     * The user's free voice time (with the teacher, when teacherId is given).
     */
    public static Observable<HttpModel<com.lanvovo.dashi.live.room.model.RemainFreeTimeModel>> getRemainFreeTime(Context context, String tag, String teacherId) {
        Type type = new TypeToken<HttpModel<com.lanvovo.dashi.live.room.model.RemainFreeTimeModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        // A null or empty teacherId leaves uid out rather than sending an empty value; for
        // example, teacherId "" gives an empty params map.
        if (teacherId != null && !teacherId.isEmpty()) {
            params.put("uid", teacherId);
        }
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, UrlConstants.REMAIN_FREE_TIME, type, params);
    }
}
