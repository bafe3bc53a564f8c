package com.lanvovo.dashi.answer;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.report.ReportResultModel;
import com.lanvovo.dashi.answer.toplistdetail.model.NormalModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Requests of the fast-ask pages.
 */
public final class AnswerApi {

    private static final String URL_CHAT_REPORT = ApiHost.url("/api/chat_report");
    private static final String URL_CHAT_COUPON_SERVICES = ApiHost.url("/api/chat_coupon_services");
    private static final String URL_TEACHER_TOP_LIST = ApiHost.url("/api/teacher_top_list");

    private AnswerApi() {
    }

    /**
     * Reports the other side of a chat room (the teacher) for a message; the answer carries the
     * text shown to the reporter.
     */
    public static Observable<HttpModel<ReportResultModel>> report(Context context, String tag, String toUid,
                                                                  String roomId, String targetId, String content) {
        Type type = new TypeToken<HttpModel<ReportResultModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("to_uid", toUid);
        params.put("room_id", roomId);
        params.put("target_id", targetId);
        if (content != null) {
            params.put("content", content);
        }
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, URL_CHAT_REPORT, type, params);
    }

    /**
     * The teacher's services a coupon of the user can be used for.
     */
    public static Observable<HttpModel<HttpListModel<IMServerCardModel>>> getCouponList(Context context, String tag,
                                                                                        String teacherId, String userCouponId) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMServerCardModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherId);
        params.put("user_coupon_id", userCouponId);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_CHAT_COUPON_SERVICES, type, params);
    }

    /**
     * One page of a service category's teachers, in the given order.
     */
    public static Observable<HttpModel<ServerCategoryTeacherListModel>> getCategoryTeachers(Context context, String tag,
                                                                                           int page, int size, String categoryId,
                                                                                           SortEnum sortEnum, OrderEnum orderEnum) {
        Type type = new TypeToken<HttpModel<ServerCategoryTeacherListModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("high_cate_id", categoryId);
        params.put("page", page);
        params.put("size", size);
        // The server orders by its default (synthesize) without a sort field.
        if (sortEnum != null && sortEnum != SortEnum.SYNTHESIZE) {
            params.put("sort", sortEnum.getCode());
        }
        if (orderEnum != null) {
            params.put("order", orderEnum.getCode());
        }
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, ApiUrl.SERVER_CATEGORY_TEACHER_LIST, type, params);
    }

    /**
     * One page of a teacher list: ranked by type (evaluation, popularity, speediness) over range
     * (day, week, month), or the famous or new teachers (type famous, new; no range).
     */
    public static Observable<HttpModel<HttpListModel<NormalModel>>> getTopList(Context context, String tag,
                                                                             String range, String type, int page) {
        Type responseType = new TypeToken<HttpModel<HttpListModel<NormalModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        if (range != null) {
            params.put("range", range);
        }
        params.put("type", type);
        params.put("page", page);
        params.put("size", 20);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_TEACHER_TOP_LIST, responseType, params);
    }
}
