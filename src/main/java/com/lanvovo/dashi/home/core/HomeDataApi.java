package com.lanvovo.dashi.home.core;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.ucenter.FollowTeacherModel;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.http.rx.RxRequest;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import oms.mmc.util.VersionUtils;

/**
 * Requests of the home screen (tab icons, home data and action, recommend / live / follow lists,
 * push token), on the same endpoints as HomeRequestBuilder.
 */
public final class HomeDataApi {

    private HomeDataApi() {
    }

    /**
     * Top resources of the home page.
     */
    public static Observable<HttpModel> requestHomeData(Context context, String tag) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("v", "2");
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.HOME_TOP_RESOURCE, type, params);
    }

    /**
     * Icons of the bottom tabs (sort 0 recommend, 1 ask, 2 centre button, 3 message, 4 mine); the
     * data is an HttpListModel of HomeTabIconModel.
     */
    public static Observable<HttpModel> requestTabIcons(Context context, String tag) {
        Type type = new TypeToken<HttpModel<HttpListModel<HomeTabIconModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("v", 3);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.HOME_TAB_ICON, type, params);
    }

    /**
     * The action the server wants the home to run (its data is the action content).
     */
    public static Observable<HttpModel<Object>> requestHomeAction(Context context, String tag) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, UrlConstants.RAW_DATA, type, new HttpParams(), new HttpHeaders());
    }

    public static Observable<HttpModel<HttpListModel<HomeRecommModel>>> getRecommList(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<HomeRecommModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("v", 2);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.HOME_RECOMM_BY_PAGE, type, params);
    }

    public static Observable<HttpModel<HttpListModel<LiveInfoModel>>> getLiveList(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<LiveInfoModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.LIVE_INFO_LIST, type, params);
    }

    public static Observable<HttpModel<HttpListModel<FollowTeacherModel>>> getFollowList(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<FollowTeacherModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.FOLLOW_TEACHER_LIST, type, params);
    }

    /**
     * The dispatch data fetched after a login (type as the caller passes it).
     */
    public static Observable<HttpModel<Object>> getDispatch(Context context, String typeValue) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("v", 4);
        params.put("type", typeValue);
        return RxRequestUtil.request(context, HomeDataApi.class.getName(), HttpMethod.GET, UrlConstants.DISPATCH, type, params);
    }

    /**
     * Reports the push client id of this device.
     */
    public static Observable<HttpModel> uploadToken(Context context, String tag, String deviceToken) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("app_version", VersionUtils.getAppVersion(context));
        params.put("client_id", deviceToken);
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.POST, UrlConstants.PUSH_INFO, type, params, new HttpHeaders());
    }

    /**
     * The banner of the startup banner dialog.
     */
    public static Observable<HttpModel<BannerModel.Banner>> requestBanner(Context context, String tag) {
        Type type = new TypeToken<HttpModel<BannerModel.Banner>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.BANNER_DETAIL, type, new HttpParams());
    }

    /**
     * The daily reward waiting to be received.
     */
    public static Observable<HttpModel<RewardReceiveModel>> requestReward(Context context, String tag) {
        Type type = new TypeToken<HttpModel<RewardReceiveModel>>() {}.getType();
        return RxRequestUtil.requestWithoutParams(context, tag, HttpMethod.GET, UrlConstants.REWARD_RECEIVE, type);
    }

    public static Observable<HttpModel<GetPrizeResponseModel>> receivePrize(Context context, String tag, String prizeId) {
        Type type = new TypeToken<HttpModel<GetPrizeResponseModel>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("id", prizeId);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, UrlConstants.GET_PRIZE, type, params);
    }

    public static Observable<HttpModel<TarotGuideModel>> requestTarotGuide(Context context, String tag) {
        Type type = new TypeToken<HttpModel<TarotGuideModel>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.TAROT_GUIDE, type, new HttpParams());
    }

    /**
     * The user's most recent call, offered again at startup.
     */
    public static Observable<HttpModel<CallRecentModel>> check(Context context, String tag) {
        Type type = new TypeToken<HttpModel<CallRecentModel>>() {}.getType();
        return RxRequestUtil.requestWithoutParams(context, tag, HttpMethod.GET, UrlConstants.CALL_RECENT, type);
    }

    /**
     * Follows the teacher (the server toggles the follow).
     */
    public static Observable<HttpModel> followTeacher(Context context, String tag, String teacherUid) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherUid);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, UrlConstants.TEACHER_FOLLOW, type, params);
    }

    /**
     * The banner of the side-door banner dialog.
     */
    public static Observable<HttpModel<BannerModel.Banner>> requestSidoorBanner(Context context, String tag) {
        Type type = new TypeToken<HttpModel<BannerModel.Banner>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.BANNER_DETAIL_ALT, type, new HttpParams());
    }

    /**
     * The new-user welfare on offer (its action opens it).
     */
    public static Observable<HttpModel<ActionModel>> requestWelfare(Context context, String tag) {
        Type type = new TypeToken<HttpModel<ActionModel>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.NEW_COMER, type, new HttpParams());
    }

    /**
     * The action the server wants the home to run, as a JSON object (its "global_type" names it),
     * for the dialog chain.
     */
    public static RxRequest<HttpModel<JsonObject>> request(Context context, String tag) {
        Type type = new TypeToken<HttpModel<JsonObject>>() {}.getType();
        return RxRequest.of(RxRequestUtil.<HttpModel<JsonObject>>requestWithHeaders(context, tag, HttpMethod.GET, UrlConstants.RAW_DATA, type, new HttpParams(), new HttpHeaders()));
    }
}
