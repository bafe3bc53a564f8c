package com.lanvovo.dashi.call;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.call.chat.model.RemainInfoModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;

/**
 * Requests of the call entry in a free chat room: the user's call allowance with a teacher, the
 * newcomer coupon and the room's advert banners.
 */
public final class AdvertHelper {

    public static final String URL_REMAIN_INFO = ApiHost.url("/v1/voc/remain_info");
    public static final String URL_COUPON_GRANT = ApiHost.url("/v1/coupon/grant");
    public static final String URL_CHAT_ADVERT = ApiHost.url("/v1/chat/advert");

    private AdvertHelper() {
    }

    /**
     * The user's free call time and price with the teacher.
     */
    public static Observable<HttpModel<RemainInfoModel>> getRemainInfo(Context context, String tag, String teacherId) {
        Type type = new TypeToken<HttpModel<RemainInfoModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherId);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_REMAIN_INFO, type, params);
    }

    /**
     * Grants the user the coupon of the given kind (type "0": the newcomer coupon).
     */
    public static Observable<HttpModel<Object>> getCouponGrant(Context context, String tag, String type) {
        Type responseType = new TypeToken<HttpModel<Object>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("type", type);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, URL_COUPON_GRANT, responseType, params);
    }

    /**
     * The advert banners of the chat room.
     */
    public static Observable<HttpModel<List<BannerModel.Banner>>> getAdvert(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<BannerModel.Banner>>>() {
        }.getType();
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_CHAT_ADVERT, type, new HttpParams());
    }
}
