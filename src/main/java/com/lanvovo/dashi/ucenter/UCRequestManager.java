/*
 * Builds the GET requests behind a person's center page: a teacher's services, one page of their
 * topic timeline, and the price a teacher asks for one service. Each method creates its own
 * request, tags it, applies the shared HttpConfig, adds its query parameters and returns an
 * Observable that yields the response body parsed into an HttpModel type. Each call returns a
 * separate Observable, and nothing is shared between calls.
 */
package com.lanvovo.dashi.ucenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.model.TeaServiceModel;
import com.lanvovo.dashi.ucenter.model.TeacherServerPriceModel;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class UCRequestManager {

    /**
     * 获取老师服务
     *
     * @param context ctx
     * @param tag     tag
     * @param uidName uidName
     * @return Observable
     */
    public static Observable<HttpModel<TeaServiceModel>> getTeaService(Context context, String tag, String uidName) {

        // A new request is built on every call, so two callers never share parameters or a tag.
        final GetRequest request = MMCHttp.get(ApiUrl.TEA_SERVICE);

        // The anonymous TypeToken subclass keeps the full nested generic type, which erasure would
        // otherwise drop, so ModelConvert can parse the body into HttpModel<TeaServiceModel>.
        final Type type = new TypeToken<HttpModel<TeaServiceModel>>() {
        }.getType();

        // OkGo keeps the tag with the request, so the caller can cancel requests by it.
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // The uid parameter is sent only when uidName is neither null nor empty; otherwise the
        // request goes out without a uid.
        if (!TextUtils.isEmpty(uidName)) {
            request.params("uid", uidName);
        }
        // The converter parses the body into the captured type, and ObservableBody makes the
        // Observable emit only that parsed body, not the whole response; the raw cast fits the
        // adapter's result to the declared return type.
        return (Observable) request.converter(new ModelConvert< HttpModel<TeaServiceModel>>(type)).adapt(new ObservableBody());
    }

    /**
     * 获取话题列表
     *
     * @param context  ctx
     * @param tag      tag
     * @param userName userName
     * @param page     page
     */
    public static Observable<HttpModel<HttpListModel<TopicAllItemModel>>> getTopicTimeline(Context context, String tag, String userName, int page) {

        final GetRequest request = MMCHttp.get(ApiUrl.TOPIC_TIMELINE);

        final Type type = new TypeToken<HttpModel<HttpListModel<TopicAllItemModel>>>() {
        }.getType();

        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        if (!TextUtils.isEmpty(userName)) {
            request.params("uid", userName);
        }
        // The page is passed on as given, with no range check, and the page size is fixed at 20
        // items.
        request.params("page", page);
        request.params("size", 20);
        return (Observable) request.converter(new ModelConvert<HttpModel<HttpListModel<TopicAllItemModel>>>(type)).adapt(new ObservableBody());
    }

    /**
     * 查询老师服务价格
     *
     * @param context   ctx
     * @param tag       tag
     * @param serviceId serviceId
     * @param teacherId teacherId
     */
    public static Observable<HttpModel<TeacherServerPriceModel>> getTeacherServicePrice(Context context, String tag, String serviceId, String teacherId) {

        final GetRequest request = MMCHttp.get(ApiUrl.TEACHER_SERVICE_PRICE);

        final Type type = new TypeToken<HttpModel<TeacherServerPriceModel>>() {
        }.getType();

        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // Both ids are always added, with no empty check, unlike uid in the other two requests.
        request.params("service_id", serviceId);
        request.params("teacher_id", teacherId);
        return (Observable) request.converter(new ModelConvert<HttpModel<TeacherServerPriceModel>>(type)).adapt(new ObservableBody());
    }
}
