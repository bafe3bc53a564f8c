package com.lanvovo.dashi.home.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.home.composition.model.AlloyArchivesModel;
import com.lanvovo.dashi.home.composition.model.AlloyPlateDetailModel;
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel;
import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel;
import com.lanvovo.dashi.home.composition.model.LoveFoundModel;
import com.lanvovo.dashi.home.composition.model.MatchingAlloyPlateModel;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;

/**
 * Requests of the compatibility tool (心动合盘): the user's records and their deletion.
 */
public final class CompositionCore {

    /**
     * The result of one compatibility reading (a guessed path).
     */
    public static final String ALLOY_PLATE_DETAIL = ApiHost.url("/api/alloy_plate_detail");

    /**
     * The cards of the heart-beat match (a guessed path).
     */
    public static final String LOVE_FOUND_LIST = ApiHost.url("/api/love_found_list");

    /**
     * A heart-beat card that was seen (a guessed path).
     */
    public static final String LOVE_FOUND_SEEN = ApiHost.url("/api/love_found_seen");

    private CompositionCore() {
    }

    /**
     * 合盘记录列表；type 为 "self"（我的合盘）或与我合盘
     */
    public static Observable<HttpModel<HttpListModel<CompoundRecordModel>>> getAlloyPlateList(Context context,
                                                                                        String tag, int page, String type) {
        Type typ = new TypeToken<HttpModel<HttpListModel<CompoundRecordModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type", type);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.COMPOUND_RECORDS, typ, params);
    }

    /**
     * 删除合盘记录
     */
    public static Observable<HttpModel<Object>> deleteAlloyPlate(Context context, String tag, String alloyPlateId) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("alloy_plate_id", alloyPlateId);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, UrlConstants.ALLOY_PLATE_ACTION, type, params);
    }

    /**
     * 合盘详情
     */
    public static Observable<HttpModel<AlloyPlateDetailModel>> getAlloyPlateDetail(Context context, String tag, String alloyPlateId) {
        Type type = new TypeToken<HttpModel<AlloyPlateDetailModel>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("alloy_plate_id", alloyPlateId);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, ALLOY_PLATE_DETAIL, type, params);
    }

    /**
     * 获取匹配的合盘；sex 为想匹配的性别（0 不限）
     */
    public static Observable<HttpModel<HttpListModel<MatchingAlloyPlateModel>>> getMatchingAlloyPlates(Context context, String tag, int sex) {
        Type type = new TypeToken<HttpModel<HttpListModel<MatchingAlloyPlateModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("size", 5);
        params.put("sex", sex);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.MATCHING_ALLOY_PLATE, type, params);
    }

    /**
     * 获取合盘关系（合盘过的好友）
     */
    public static Observable<HttpModel<List<MatchingAlloyPlateModel>>> getAlloyRelations(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<MatchingAlloyPlateModel>>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.ALLOY_RELATIONS, type, new HttpParams());
    }

    /**
     * 邀请合盘；invitee_uid 为被邀请的用户
     */
    public static Observable<HttpModel<InviteAlloyPlateModel>> inviteAlloyPlate(Context context, String tag, String inviteeUid) {
        Type type = new TypeToken<HttpModel<InviteAlloyPlateModel>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("invitee_uid", inviteeUid);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, UrlConstants.INVITE_ALLOY_PLATE, type, params);
    }

    /**
     * 合盘档案（他人档案列表）
     */
    public static Observable<HttpModel<HttpListModel<AlloyArchivesModel>>> getAlloyArchives(Context context, String tag, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<AlloyArchivesModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.ALLOY_ARCHIVES, type, params);
    }

    /**
     * 新建合盘档案；sex 1 男 2 女，birthday 为 yyyy-MM-dd
     */
    public static Observable<HttpModel<AlloyArchivesModel>> createAlloyArchive(Context context, String tag,
                                                                             String name, int sex, String birthday) {
        Type type = new TypeToken<HttpModel<AlloyArchivesModel>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("sex", sex);
        params.put("birthday", birthday);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, UrlConstants.ALLOY_ARCHIVES, type, params);
    }

    /**
     * 心动匹配卡片；load_count 为第几批，remain_count 为剩余免费次数
     */
    public static Observable<HttpModel<HttpListModel<LoveFoundModel>>> getLoveFoundList(Context context, String tag,
                                                                                      int loadCount, int remainCount) {
        Type type = new TypeToken<HttpModel<HttpListModel<LoveFoundModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("load_count", loadCount);
        params.put("remain_count", remainCount);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, LOVE_FOUND_LIST, type, params);
    }

    /**
     * 心动匹配卡片已看过
     */
    public static Observable<HttpModel<Object>> markLoveFoundSeen(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, LOVE_FOUND_SEEN, type, params);
    }
}
