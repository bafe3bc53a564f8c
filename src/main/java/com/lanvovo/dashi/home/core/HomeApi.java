package com.lanvovo.dashi.home.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.home.composition.model.AlloyPlateMessageModel;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.lanvovo.dashi.home.dialog.model.NewUserHonorModel;
import com.lanvovo.dashi.home.recomm.model.CategoryInfoModel;
import com.lanvovo.dashi.home.recomm.model.One2OneConsultModel;
import com.lanvovo.dashi.home.recomm.model.VipProfileModel;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Requests of the newer home: the new-comer gift bag, the new user's honour banner, the VIP
 * sign-in, the consult category feed, the LTV id and the compatibility tool's chats. The same
 * endpoints as HomeRequestBuilder, under the names the home's pages call.
 */
public final class HomeApi {

    /**
     * Receiving a day's gift of the new-comer gift bag (by the day's id).
     */
    public static final String NEW_COMER_RECEIVE = ApiHost.url("/api/new_comer_receive");

    private HomeApi() {
    }

    /**
     * 拉取新人礼包
     */
    public static Observable<HttpModel<NewComerModel>> getNewComer(Context context, String tag) {
        Type type = new TypeToken<HttpModel<NewComerModel>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.NEW_COMER, type, new HttpParams());
    }

    /**
     * 拉取新人礼包（活动二）
     */
    public static Observable<HttpModel<NewComerModel>> requestNewComer(Context context, String tag) {
        Type type = new TypeToken<HttpModel<NewComerModel>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.NEW_COMER_DETAIL, type, new HttpParams());
    }

    /**
     * 领取新人礼包中某一天的礼物
     */
    public static Observable<HttpModel<Object>> loadNewComer(Context context, String tag, String id) {
        return receiveNewComerGift(context, tag, id);
    }

    /**
     * 领取新人礼包中某一天的礼物（活动二）
     */
    public static Observable<HttpModel<Object>> receiveNewComerGift(Context context, String tag, String id) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("id", id);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, NEW_COMER_RECEIVE, type, params);
    }

    /**
     * 新人荣誉（弹窗）
     */
    public static Observable<HttpModel<NewUserHonorModel>> getHonorInfo(Context context, String tag) {
        return requestNewUserHonor(context, tag);
    }

    /**
     * 新人荣誉（首页底部悬浮）
     */
    public static Observable<HttpModel<NewUserHonorModel>> requestNewUserHonor(Context context, String tag) {
        Type type = new TypeToken<HttpModel<NewUserHonorModel>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.NEW_USER_HONOR, type, new HttpParams());
    }

    /**
     * 获取VIP资料（签到状态）
     */
    public static Observable<HttpModel<VipProfileModel>> requestVipProfile(Context context, String tag) {
        Type type = new TypeToken<HttpModel<VipProfileModel>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.VIP_PROFILE, type, new HttpParams());
    }

    /**
     * 分类下的咨询列表
     */
    public static Observable<HttpModel<CategoryInfoModel>> getCategoryInfoList(Context context, String tag,
                                                                              String categoryId, int page, int size) {
        Type type = new TypeToken<HttpModel<CategoryInfoModel>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("tag_id", categoryId);
        params.put("page", page);
        params.put("size", size);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.CATEGORY_INFO, type, params);
    }

    /**
     * 一对一咨询列表
     */
    public static Observable<HttpModel<HttpListModel<One2OneConsultModel>>> getOne2OneConsultList(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<One2OneConsultModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 20);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.ONE2ONE_CONSULT_LIST, type, params);
    }

    /**
     * 获取LTV ID
     */
    public static Observable<HttpModel<LtvIdModel>> requestLtvId(Context context, String tag) {
        Type type = new TypeToken<HttpModel<LtvIdModel>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.LTV_ID, type, new HttpParams());
    }

    /**
     * 合盘消息列表
     */
    public static Observable<HttpModel<HttpListModel<AlloyPlateMessageModel>>> getAlloyPlateChatList(Context context,
                                                                                               String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<AlloyPlateMessageModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", 10);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.ALLOY_PLATE_MESSAGES, type, params);
    }

    /**
     * 删除合盘消息
     */
    public static Observable<HttpModel<Object>> deleteAlloyPlateChat(Context context, String tag, String chatId) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("chat_id", chatId);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, UrlConstants.ALLOY_PLATE_DELETE, type, params);
    }

    /**
     * 获取用户邀请人数
     */
    public static Observable<HttpModel<UserInviteNumModel>> getUserInviteNum(String tag) {
        Type type = new TypeToken<HttpModel<UserInviteNumModel>>() {}.getType();
        return RxRequestUtil.request(ContextProvider.getInstance().getContext(), tag, HttpMethod.GET,
                UrlConstants.USER_INVITE_NUM, type, new HttpParams());
    }
}
