/*
 * Builds the HTTP calls used by the live-room screens and returns each as an RxJava Observable
 * that emits the server's reply, parsed into a typed HttpModel or HttpListModel. Most methods
 * follow one path: choose a UrlConstants or ApiHost endpoint and an OkGo HttpMethod, fill an
 * HttpParams with form fields, record the target type through a Gson TypeToken, and pass
 * everything to RxRequestUtil. The banner and bazi HTML methods instead build an OkGo GET request
 * by hand, run HttpConfig.applyToRequest on it and adapt it with okrx2's ObservableBody. The later
 * methods take no caller tag: they use the class name as their tag, resolve their endpoints once
 * through ApiHost, and skip any argument that is null. The class keeps no mutable state of its
 * own, although applySeat and pubCallApply read LiveRequestApi and LiveRoomManager each time they
 * run. The file ends with tracking helpers that report named events through EventTracker or hand
 * their arguments to LiveRoomTracker.
 */
package com.lanvovo.dashi.live;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import java.util.HashMap;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.ad.model.AdModel;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.NewYearResultModel;
import com.lanvovo.dashi.live.room.bazi.model.BaziDetailModel;
import com.lanvovo.dashi.live.room.manage.model.BlackUserModel;
import com.lanvovo.dashi.live.room.model.AddRoomPopularityModel;
import com.lanvovo.dashi.live.room.model.AnnualFestivalResultModel;
import com.lanvovo.dashi.live.room.model.AnnualResultModel;
import com.lanvovo.dashi.live.room.model.ReceivePbModel;
import com.lanvovo.dashi.live.room.model.RemainFreeTimeModel;
import com.lanvovo.dashi.live.room.model.RoomUserListModel;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.live.room.ui.component.impl.AnnualComponent;
import com.lanvovo.dashi.live.room.ui.dialog.ExitRecommendLiveDialog;
import com.lanvovo.dashi.live.room.ui.dialog.annual.ShareCardModel;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.livestream.model.IMActivityModel;
import com.lanvovo.dashi.livestream.model.IMAnnualFestivalModel;
import com.lanvovo.dashi.livestream.model.IMAnnualModel;
import com.lanvovo.dashi.livestream.model.IMApplySeatWrapperModel;
import com.lanvovo.dashi.livestream.model.IMClassModel;
import com.lanvovo.dashi.livestream.model.IMGoodsModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;
import com.lanvovo.dashi.livestream.model.TeaServiceModel;
import com.lanvovo.dashi.livestream.model.TeacherConnInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoResponseModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.lzy.okrx2.adapter.ObservableBody;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 类描述：直播间的请求接口
 */
public class LiveRoomApi {

    /**
     * 直播间更换法师或者向法师投诉反馈
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<Object>> reportLive(Context context, String tag, String blackUid, Integer errorCode, String content) {
        // Generic type arguments are erased at runtime, so an anonymous TypeToken subclass is used
        // to keep the full HttpModel<Object> type. RxRequestUtil receives that Type and uses it to
        // parse the JSON body. The same pattern recurs in every method here, and the TypeToken's
        // type argument decides what the returned Observable actually carries.
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = UrlConstants.REPORT_LIVE;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        // The reported target's uid is sent under the generic key "id", and "type" is fixed to
        // "live". The trailing new boolean[0] fills OkGo's isReplace varargs with nothing, so the
        // library default applies to a repeated key. Every put in this class passes it this way.
        httpParams.put("id", blackUid, new boolean[0]);
        httpParams.put("type", "live", new boolean[0]);
        // errorCode is a boxed Integer so that the caller can leave it out. A null omits the
        // error_code field completely, and the form then holds only id, type and content. A value
        // such as 3 is sent as error_code=3.
        if (errorCode != null) {
            httpParams.put("error_code", errorCode, new boolean[0]);
        }
        httpParams.put("content", content, new boolean[0]);
        // The request goes out as POST with the params as form fields. The Observable comes back
        // to the caller, which subscribes to it and handles both success and failure; this method
        // neither subscribes nor catches errors.
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 推荐其他法师
     *
     * @param context         需要请求的上下文
     * @param tag             请求的Tag标识
     * @param lid             当前直播间的lid
     * @param recommendServer 推荐的法师Id
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> recommendServer(Context context, String tag, String lid, String recommendServer) {
        // A raw HttpModel is parsed with no type argument, so the payload is not bound to any
        // model class. Callers receive only the envelope and must handle the content themselves.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.RECOMMEND_SERVER;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        // The current room's lid is sent under "id", not "lid". The server keys this call
        // differently from most room calls, which send "lid".
        httpParams.put("id", lid, new boolean[0]);
        httpParams.put("recommend_server_id", recommendServer, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 提交申请入座
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param model   申请入座的网络封装实体
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<ApplySeatModel>> applySeat(Context context, String tag, ApplySeatModel model) {
        Type type = new TypeToken<HttpModel<ApplySeatModel>>() {
        }.getType();
        String url = UrlConstants.APPLY_SEAT;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        // The model is dereferenced without a null check, so a null ApplySeatModel throws
        // NullPointerException here before any request is built. lid and live_id are always sent,
        // even when their getters return null.
        httpParams.put("lid", model.getLid(), new boolean[0]);
        httpParams.put("live_id", model.getLiveId(), new boolean[0]);
        // Optional text fields are added only when TextUtils.isEmpty reports false. Both null and
        // "" leave the key out, which keeps an unfilled form field from reaching the server as an
        // empty value.
        if (!TextUtils.isEmpty(model.getIssue())) {
            httpParams.put("issue", model.getIssue(), new boolean[0]);
        }
        if (!TextUtils.isEmpty(model.getSex())) {
            httpParams.put("sex", model.getSex(), new boolean[0]);
        }
        // A birth time of 0 means no date was entered, so is_calendar and birth_time are skipped
        // together. They are never sent apart: with birthTime 0 both keys are missing, and with
        // any non-zero value both are present, is_calendar holding getCalendar().
        if (model.getBirthTime() != 0) {
            httpParams.put("is_calendar", model.getCalendar(), new boolean[0]);
            httpParams.put("birth_time", model.getBirthTime(), new boolean[0]);
        }
        if (!TextUtils.isEmpty(model.getImages())) {
            httpParams.put("images", model.getImages(), new boolean[0]);
        }
        // The boolean fast flag becomes an integer. true sends is_fast=1 and false sends
        // is_fast=0, and the key is always present, unlike the optional fields around it.
        httpParams.put("is_fast", model.getFast() ? 1 : 0, new boolean[0]);
        if (!TextUtils.isEmpty(model.getResultId())){
            httpParams.put("result_id", model.getResultId(), new boolean[0]);
        }

        // LiveRequestApi.isUseFreeCard() is read when the request is built, not when the model was
        // filled, so whatever free-card state holds at call time decides whether freecard_apply=1
        // goes along. When it is false the key is left out rather than sent as 0. cancelFreeCard
        // is the call that sends 0.
        if (LiveRequestApi.isUseFreeCard()){
            httpParams.put("freecard_apply", 1, new boolean[0]); // 使用免费卡入座
        }

        // A fixed v=3 goes with every apply request. The server may use it to choose how the
        // fields above are read, so changing the field set may mean changing this value too.
        httpParams.put("v", 3, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 法师拒绝用户入座申请
     *
     * @param context    需要请求的上下文
     * @param tag        请求的Tag标识
     * @param lid        当前直播间的Lid
     * @param liveId     当前直播间的liveId
     * @param applyId    申请Id
     * @param isMeOut    是否是法师主动踢出去的人
     * @param userRefuse 用户拒绝接口操作
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> refuseApply(Context context, String tag, String lid, String liveId, String applyId, boolean isMeOut, int userRefuse) {
        // The reply is parsed as a raw HttpModel, so callers only see the envelope with no typed
        // payload.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.REFUSE_APPLY;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        httpParams.put("apply_id", applyId, new boolean[0]);
        // user_refuse is always sent as the caller's int, whatever isMeOut is.
        httpParams.put("user_refuse", userRefuse, new boolean[0]);
        // The flag works in reverse of what might be expected: when isMeOut is false an extra
        // action=out_live is added, and when it is true no action key is sent. For example,
        // isMeOut=false with userRefuse=1 posts lid, live_id, apply_id, user_refuse=1 and
        // action=out_live.
        if (!isMeOut) {
            httpParams.put("action", "out_live", new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }


    /**
     * 获取PK结束对战信息
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     当前直播间的Lid
     * @param version pk状态
     * @return 战况列表
     */
    public static Observable<HttpListModel<BaseEmptyModel>> getPkRankList(Context context, String tag, String lid, int version) {
        Type type = new TypeToken<HttpListModel<PKRankInfoModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.PK_RANK_LIST;

        // The header object is created empty and nothing is added before it is handed to
        // requestWithHeaders. Any headers on the request therefore come only from what that
        // utility itself applies.
        HttpHeaders header = new HttpHeaders();

        HttpParams params = new HttpParams();
        params.put("lid", lid, new boolean[0]);
        // The int parameter named version goes out under the key "state", so whatever the caller
        // passes as version is the state filter the server sees.
        params.put("state", version, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 获取直播间详情(通过liveId)
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param liveId  当前直播间的liveId
     * @return 直播间详情
     */
    public static Observable<HttpModel<LiveInfoModel>> getLiveInfo(Context context, String tag, String liveId) {
        Type type = new TypeToken<HttpModel<LiveInfoModel>>() {
        }.getType();
        String url = UrlConstants.LIVE_INFO;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        // Only live_id is posted. This looks up the room by its liveId rather than by the host's
        // lid.
        httpParams.put("live_id", liveId, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 领取奖励
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param action  操作类型
     * @param recId   主播奖励id
     * @param id      类型奖励Id
     * @return 请求的返回
     */
    public static Observable<HttpModel> receiveReward(Context context, String tag, String action, String recId, String id) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        // Every requestWithHeaders call in this class builds its HttpHeaders the same way, empty.
        // Such a call differs from requestWithParams only in the utility entry point it goes
        // through.
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.RECEIVE_REWARD;

        HttpHeaders header = new HttpHeaders();

        HttpParams params = new HttpParams();
        // The three arguments map onto differently named fields: action goes to "type", recId to
        // "receive_id" and id to "id". A caller that swaps recId and id gets no compile error,
        // because all three are Strings.
        params.put("type", action, new boolean[0]);
        params.put("receive_id", recId, new boolean[0]);
        params.put("id", id, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 直播间 添加、移除管理员
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     当前直播间的Lid
     * @param liveId  当前直播间的liveId
     * @param uid     待操作的用户的uid
     * @param isAdd   true: 添加、false: 移除
     * @return 请求的返回结果
     */
    private static Observable<HttpModel> updateManager(Context context, String tag, String lid, String liveId, String uid, boolean isAdd) {
        // This private helper serves both addManager and removeManager, which fix isAdd to true
        // and false. Changing the field set here changes both public calls together.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.UPDATE_MANAGER;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        httpParams.put("uid", uid, new boolean[0]);
        // The flag is sent as a word: true posts type=add and false posts type=remove. This
        // differs from updateImGroupMember, which encodes the same kind of flag as "1" or "0".
        httpParams.put("type", isAdd ? "add" : "remove", new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 用户转座
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param toLid   转入的法师Lid
     * @return 请求的返回
     */
    public static Observable<HttpModel<BaseEmptyModel>> transferSeat(Context context, String tag, String toLid) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.TRANSFER_SEAT;

        HttpHeaders header = new HttpHeaders();

        HttpParams params = new HttpParams();
        // Only the target host's lid is sent, under to_lid. The seat being moved is not named in
        // the request, so the server must infer it from the request context.
        params.put("to_lid", toLid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 直播间获取申请入座列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师的Lid
     * @param liveId  直播间Id
     * @param uid     用户的uid
     * @return 申请列表
     */
    public static Observable<HttpModel<IMApplySeatWrapperModel>> getApplySeatList(Context context, String tag, String lid, String liveId, String uid) {
        Type type = new TypeToken<HttpModel<IMApplySeatWrapperModel>>() {
        }.getType();
        String url = UrlConstants.APPLY_SEAT_LIST;
        HttpMethod method = HttpMethod.POST;

        HttpParams params = new HttpParams();
        // Three identifiers are posted as plain form fields: the host's lid, the room's live_id
        // and the user's uid. The reply is parsed into IMApplySeatWrapperModel, the same wrapper
        // type that seatUp returns.
        params.put("lid", lid, new boolean[0]);
        params.put("live_id", liveId, new boolean[0]);
        params.put("uid", uid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, params);
    }

    /**
     * 直播间移动到指定位置
     *
     * @param context  需要请求的上下文
     * @param tag      请求的Tag标识
     * @param lid      当前直播间的Lid
     * @param liveId   当前直播间的liveId
     * @param position 指定位置
     * @param uid      待操作的用户的uid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> moveToPosition(Context context, String tag, String lid, String liveId, int position, String uid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.MOVE_TO_POSITION;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        // position is an int and is always sent, including 0 or negative values. No range check is
        // made here, so any bounds are enforced only by the server.
        httpParams.put("position", position, new boolean[0]);
        httpParams.put("uid", uid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 直播间 添加/移除IM群用户
     *
     * @param context   需要请求的上下文
     * @param tag       请求的Tag标识
     * @param lid       当前直播间的Lid
     * @param liveId    当前直播间的liveId
     * @param imGroupId 当前直播间的imGroupId
     * @param uid       待操作的用户的uid
     * @param isAdd     true: 添加、false: 移除
     * @return 请求的返回结果
     */
    private static Observable<HttpModel> updateImGroupMember(Context context, String tag, String lid, String liveId, String imGroupId, String uid, boolean isAdd) {
        // This private helper serves both addUserToGroup and removeUserFromGroup, so both send the
        // same five fields and differ only in the type value.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.UPDATE_IM_GROUP_MEMBER;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        httpParams.put("im_group_id", imGroupId, new boolean[0]);
        httpParams.put("uid", uid, new boolean[0]);
        // The membership flag is sent as the string "1" for add and "0" for remove. A caller
        // passing isAdd=true therefore posts type=1.
        httpParams.put("type", isAdd ? "1" : "0", new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取直播间的Banner
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<BannerModel>> getBannerList(Context context, String tag) {
        // This method does not use RxRequestUtil; it builds the OkGo GET request by hand, so
        // every setup step below has to be done here explicitly.
        Request request = OkGo.get(UrlConstants.BANNER_LIST);
        // No query parameters are added here, so the request URL is the BANNER_LIST constant as it
        // stands. Everything else about the request comes from the tag, HttpConfig and the
        // converter.
        Type type = new TypeToken<HttpModel<BannerModel>>() {
        }.getType();
        // Setting the tag before HttpConfig runs means OkGo can identify this hand-built request
        // by the caller's tag, like the requests built through RxRequestUtil.
        request.tag(tag);
        // The shared setup from HttpConfig is applied after the tag is set and before the
        // converter and adapter, so this hand-built request gets that setup too.
        HttpConfig.applyToRequest(context, request);
        // The request is raw-typed, so the result is cast to the raw observable type. The element
        // type is fixed only by the TypeToken handed to ModelConvert.
        return (Observable) ((GetRequest) request
                .converter(new ModelConvert<>(type)))
                .adapt(new ObservableBody());
    }

    /**
     * 获取申请入座的当前状态
     *
     * @param context  需要请求的上下文
     * @param tag      请求的Tag标识
     * @param applyId  申请订单Id
     * @param resultId 申请入座的结果Id
     * @return 入座的状态
     */
    public static Observable<HttpModel<StateModel>> getApplyState(Context context, String tag, String applyId, String resultId) {
        Type type = new TypeToken<HttpModel<StateModel>>() {
        }.getType();
        String url = UrlConstants.APPLY_STATE;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        // Both ids are always sent. A null applyId or resultId is handed to HttpParams as null
        // rather than being skipped, unlike the null checks used by the room methods further down.
        httpParams.put("apply_id", applyId, new boolean[0]);
        httpParams.put("result_id", resultId, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 直播间  移除管理员
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     当前直播间的Lid
     * @param liveId  当前直播间的liveId
     * @param uid     待操作的用户的uid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> removeManager(Context context, String tag, String lid, String liveId, String uid) {
        // This delegates to updateManager with isAdd=false, so the request posts type=remove to
        // UPDATE_MANAGER.
        return updateManager(context, tag, lid, liveId, uid, false);
    }

    /**
     * 直播间 解除黑名单
     *
     * @param context  需要请求的上下文
     * @param tag      请求的Tag标识
     * @param blackUid 待解除黑名单的uid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<Object>> removeBlackUser(Context context, String tag, String blackUid, String lid) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = UrlConstants.REMOVE_BLACK_USER;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        // Unlike reportLive, which sends the user's uid as "id", this call keys it as black_uid
        // and also names the host's lid, so the unblock applies to that host.
        httpParams.put("black_uid", blackUid, new boolean[0]);
        httpParams.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 清除整理列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param fromLid 当前直播间的lid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<BaseEmptyModel>> clearFromLid(Context context, String tag, String fromLid) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.CLEAR_FROM_LID;

        HttpHeaders header = new HttpHeaders();

        HttpParams params = new HttpParams();
        // clearFromLid, clearFromLidAlt, deleteFromLid and removeFromLid all post a single
        // from_lid field through an empty header set. They differ only in the UrlConstants
        // endpoint, so the URL constant alone decides which server action runs.
        params.put("from_lid", fromLid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /***
     * 清除整理列表
     * @param context
     * @param tag
     * @param fromLid
     * @return
     */
    public static Observable<HttpModel<BaseEmptyModel>> clearFromLidAlt(Context context,  String tag, String fromLid) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        // Same body as clearFromLid but sent to CLEAR_FROM_LID_ALT. The two endpoints are kept as
        // separate constants.
        String url = UrlConstants.CLEAR_FROM_LID_ALT;

        HttpHeaders header = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("from_lid", fromLid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 直播间购物车 添加/移除
     *
     * @param context  需要请求的上下文
     * @param tag      请求的Tag标识
     * @param goodsId  商品Id
     * @param doAction 0: 添加；其他: 移除
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> updateGoods(Context context, String tag, String goodsId, int doAction) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.UPDATE_GOODS;

        HttpHeaders header = new HttpHeaders();

        HttpParams params = new HttpParams();
        params.put("goods_id", goodsId, new boolean[0]);
        // Only 0 means add. Every other value, negative numbers included, posts action=remove. For
        // example, doAction=0 sends "add", while 1 or 5 send "remove".
        params.put("action", doAction == 0 ? "add" : "remove", new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }


    /**
     * The nested type HttpModel<HttpListModel<String>> means the envelope's payload is itself a
     * list wrapper whose items are plain strings. The request is a GET, so OkGo puts uid and the
     * id type into the query string rather than a form body.
     */
    public static Observable<HttpModel<HttpListModel<String>>> getIdsByUid(
            Context context, String tag, String uid, String identType) {
        Type type = new TypeToken<HttpModel<HttpListModel<String>>>() {
        }.getType();
        String url = UrlConstants.IDS_BY_UID;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", uid, new boolean[0]);
        // The identType argument is sent under the key "id", not a key naming the type, so the
        // server reads the identity type from "id".
        httpParams.put("id", identType, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 直播间解绑
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param identId 待解绑的Id
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<BaseEmptyModel>> unbindIdent(Context context, String tag,
            String identId) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {
        }.getType();
        String url = UrlConstants.UNBIND_IDENT;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        httpParams.put("ident_id", identId, new boolean[0]);
        // type is fixed to "live", as in reportLive. This unbind only applies to live-room
        // identities.
        httpParams.put("type", "live", new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取入座用户的信息
     *
     * @param context   需要请求的上下文
     * @param tag       请求的Tag标识
     * @param upSeatUid 入座用户的uid
     * @return 请求的返回
     */
    public static Observable<HttpModel<SeatUpUserProfileModel>> getSeatUpProfile(Context context, String tag, String upSeatUid) {
        Type type = new TypeToken<HttpModel<SeatUpUserProfileModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        // The uid is concatenated onto the path with no encoding, and no params object is used. A
        // null upSeatUid becomes the literal text null at the end of the URL, by Java string
        // concatenation.
        String url = UrlConstants.SEAT_UP_PROFILE + upSeatUid;

        return RxRequestUtil.request(context, tag, method, url, type);
    }

    /**
     * 检测直播间的当前类型
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师ID
     * @param liveType 直播间的类型
     * @return 请求的返回
     */
    public static Observable<HttpModel> checkLiveType(Context context, String tag, String lid, String liveType) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.CHECK_LIVE_TYPE;
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        // The liveType argument is posted under the key "type", alongside the host's lid.
        httpParams.put("type", liveType, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 用户提交申请入座投诉
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师ID
     * @param liveId   liveId
     * @param applyId  申请入座的Id
     * @param causeType 投诉原因编号
     * @param cause    入座原因
     * @param role     角色身份
     * @return 提交
     */
    public static Observable<HttpModel> submitSeatCause(Context context, String tag, String lid, String liveId, String applyId, Integer causeType, String cause, String role) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.SUBMIT_SEAT_CAUSE;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        httpParams.put("apply_id", applyId, new boolean[0]);
        // causeType is boxed so callers can omit it. A null leaves cause_type out, while cause and
        // role are always sent even if null.
        if (causeType != null) {
            httpParams.put("cause_type", causeType, new boolean[0]);
        }
        httpParams.put("cause", cause, new boolean[0]);
        httpParams.put("role", role, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 呼叫法师
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师ID
     * @param liveId   liveId
     * @param applyId  用户的uid
     * @return 请求的返回
     */
    public static Observable<HttpModel> setApplyType(Context context, String tag, String lid, String liveId, String applyId) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = UrlConstants.SET_APPLY_TYPE;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        // The argument named applyId is posted under "uid", as the Javadoc says it holds the
        // user's uid. type is always 1, so this method can only send that one value.
        httpParams.put("uid", applyId, new boolean[0]);
        httpParams.put("type", 1, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取付费预约列表
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     付费Id
     * @return 请求的返回
     */
    public static Observable<HttpModel<List<BaseEmptyModel>>> getPaidList(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<List<BaseEmptyModel>>>() {}.getType();
        String url = UrlConstants.PAID_LIST;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        // The lid argument is sent under the key paid_id, so the caller must pass the paid id
        // here, not a host lid.
        httpParams.put("paid_id", lid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }


    /**
     * 用户开始连麦
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师lid
     * @param liveId   直播间id
     * @param applyId  申请入座的Id
     * @return 请求的返回
     */
    public static Observable<HttpModel> pubCallApply(Context context, String tag, String lid, String liveId, String applyId) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = UrlConstants.PUB_CALL_APPLY;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        httpParams.put("apply_id", applyId, new boolean[0]);
        // The room count is added as pub_call_duration only when it is positive. For example, a
        // count of 3 sends pub_call_duration=3, while 0 or a negative count leaves the key out.
        // LiveRoomManager.getInstance() is called again on the next line, so the count is read
        // twice.
        if (LiveRoomManager.getInstance().getRoomCount() > 0){
            httpParams.put("pub_call_duration", LiveRoomManager.getInstance().getRoomCount(), new boolean[0]);
        }

        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 取消免费卡
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师lid
     * @param applyId  用户的uid
     * @return 请求的返回
     */
    public static Observable<HttpModel> cancelFreeCard(Context context, String tag, String lid, String applyId) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        String url = UrlConstants.CANCEL_FREE_CARD;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("uid", applyId, new boolean[0]);
        // freecard_apply=0 is sent explicitly here. applySeat sends freecard_apply=1 only when a
        // free card is in use and otherwise leaves the key out. applyId is sent under "uid".
        httpParams.put("freecard_apply", 0, new boolean[0]);

        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取当前头像悬挂框
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param teacherId  老师的uid
     * @return 请求的返回
     */
    public static Observable<HttpModel<UserFrameImageModel>> getUserFrame(Context context, String tag, String teacherId) {
        Type type = new TypeToken<HttpModel<UserFrameImageModel>>() {}.getType();
        String url = UrlConstants.USER_FRAME;
        HttpMethod method = HttpMethod.GET;
        HttpParams httpParams = new HttpParams();
        // An empty or null teacherId means the GET carries no query parameters at all, and the
        // server then decides whose frame to return.
        if(!TextUtils.isEmpty(teacherId)){
            httpParams.put("teacher_uid", teacherId, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 直播间增值服务提示语
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid  老师的uid
     * @return 请求的返回
     */
    public static Observable<HttpModel<HttpListModel<TeaServiceModel>>> getTeaServices(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<HttpListModel<TeaServiceModel>>>() {
        }.getType();
        String url = UrlConstants.TEA_SERVICES;
        HttpMethod method = HttpMethod.GET;
        HttpParams httpParams = new HttpParams();
        // The lid argument is sent as "uid", so the caller must pass the teacher's uid here
        // despite the parameter name.
        httpParams.put("uid", lid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 直播间获取拓客卡信息
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param teaIds  服务的Id
     * @param uid 用户的uid
     * @return 请求的返回
     */
    public static Observable<HttpModel<List<IMServerCardModel>>> getServerCards(Context context, String tag, String teaIds, String uid) {

        Type type = new TypeToken<HttpModel<List<IMServerCardModel>>>() {
        }.getType();
        String url = UrlConstants.SERVER_CARDS;
        HttpMethod method = HttpMethod.GET;
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", uid, new boolean[0]);
        // teaIds is one String sent under serve_ids. Any joining of several ids into it, and the
        // separator used, is up to the caller.
        httpParams.put("serve_ids", teaIds, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }
    /**
     * 获取老师的连接信息
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid 老师的lid
     * @return 请求的返回
     */
    public static Observable<HttpModel<TeacherConnInfoModel>> getTeacherConnInfo(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<TeacherConnInfoModel>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = UrlConstants.TEACHER_CONN_INFO;

        HttpHeaders header = new HttpHeaders();

        HttpParams params = new HttpParams();
        // lid goes into the GET query string, and the reply is parsed into TeacherConnInfoModel.
        params.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 获取活动列表
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @return 请求的返回
     */
    public static Observable<HttpModel<List<IMActivityModel>>> getActivities(Context context, String tag) {
        Type type = new TypeToken<HttpModel<List<IMActivityModel>>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = UrlConstants.ACTIVITIES;
        // An empty HttpParams is passed, so the GET goes to ACTIVITIES with no query string from
        // this method.
        HttpParams httpParams = new HttpParams();
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取分享卡片信息
     *
     * @param context  需要请求的上下文
     * @param tag     请求的Tag标识
     * @param batch     batch
     * @param id     id
     * @return 请求的返回
     */
    public static Observable<HttpModel<ShareCardModel>> getShareCard(Context context, String tag, String batch, String id, String type) {
        // The local is named type1 because the String parameter named type already takes the name
        // type in this scope, and Java does not allow two locals with the same name. The String is
        // what is sent as the "type" field.
        Type type1 = new TypeToken<HttpModel<ShareCardModel>>() {}.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.SHARE_CARD;

        HttpHeaders header = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("batch", batch, new boolean[0]);
        params.put("id", id, new boolean[0]);
        params.put("type", type, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type1, params, header);
    }

    /**
     * 获取用户在整理区的状态
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师Lid
     * @param uid     用户的uid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<RoomUserStatusModel>> getRoomUserStatus(Context context, String tag, String lid, String uid) {
        Type type = new TypeToken<HttpModel<RoomUserStatusModel>>() {
        }.getType();
        String url = UrlConstants.ROOM_USER_STATUS;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        // This is a GET, so lid and uid appear in the query string of the ROOM_USER_STATUS URL.
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("uid", uid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 直播间 获取用户列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师Lid
     * @param liveId   liveId
     * @param searchName   搜索用户的名字
     * @return 请求的返回
     */
    public static Observable<HttpModel<RoomUserListModel>> getRoomUserList(Context context, String tag, String lid, String liveId, String searchName) {
        Type type = new TypeToken<HttpModel<RoomUserListModel>>() {
        }.getType();
        String url = UrlConstants.ROOM_USER_LIST;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        // v=2 is always sent with the user list request. It works like the fixed v=3 in applySeat,
        // as a constant the server receives with every call.
        httpParams.put("v", 2, new boolean[0]);
        // A null or empty search name leaves search_name out, so the server returns the unfiltered
        // list. Any other text is sent as the filter.
        if (!TextUtils.isEmpty(searchName)){
            httpParams.put("search_name", searchName, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取座位列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师Lid
     * @param liveId  liveId
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<IMSeatListModel>> getSeatList(Context context, String tag, String lid, String liveId, int limit) {
        Type type = new TypeToken<HttpModel<IMSeatListModel>>() {
        }.getType();
        String url = UrlConstants.SEAT_LIST;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        // limit is always sent as given, including 0 or negative values. Any bounds are left to
        // the server.
        httpParams.put("limit", limit, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 直播间 奖励列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师Lid
     * @param type    类型
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<IMRewardListModel>> getRewardList(Context context, String tag, String lid, String type, String teacherUid) {
        // The local is named type1 because the String parameter type is in scope. The String goes
        // out as the "type" query field and the Type drives parsing.
        Type type1 = new TypeToken<HttpModel<IMRewardListModel>>() {
        }.getType();
        String url = UrlConstants.REWARD_LIST;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        // teacher_uid is sent only for a non-empty value. lid and type are always included.
        if(!TextUtils.isEmpty(teacherUid)){
            httpParams.put("teacher_uid", teacherUid, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, tag, method, url, type1, httpParams);
    }

    /**
     * 通过tag获取用户
     *
     * @param context 需要请求的上下文
     * @param uid     用户Uid
     * @param tag     标签，同时作为请求的Tag标识
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<List<User>>> getUsersByTag(Context context, String uid, String tag) {
        Type type = new TypeToken<HttpModel<List<User>>>() {
        }.getType();
        String url = UrlConstants.USERS_BY_TAG;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        HttpHeaders httpHeaders = new HttpHeaders();
        httpParams.put("uid", uid, new boolean[0]);
        httpParams.put("limit", 4, new boolean[0]);
        // The tag argument does two jobs: it is passed to RxRequestUtil as the request's tag and
        // is also sent as the "tag" query field. Changing one changes the other. limit is fixed at
        // 4, so at most that many users are asked for.
        httpParams.put("tag", tag, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, httpParams, httpHeaders);
    }

    /**
     * 获取可推荐的直播列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param uid     大师Uid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<HttpListModel<ExitRecommendLiveDialog.RecommendLiveModel>>> getRecommendLives(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<HttpListModel<ExitRecommendLiveDialog.RecommendLiveModel>>>() {
        }.getType();
        String url = UrlConstants.RECOMMEND_LIVES;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        // The uid argument is sent under teacher_uid. The reply is a list of RecommendLiveModel
        // items, the nested type inside ExitRecommendLiveDialog.
        httpParams.put("teacher_uid", uid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取push飞机的状态
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师的lid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<IMPbStateUpdateModel>> getPbState(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<IMPbStateUpdateModel>>() {
        }.getType();
        String url = UrlConstants.PB_STATE;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        // getPbState reads with GET and receivePb, below, claims with POST. Both send only the
        // host's lid.
        httpParams.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 领取push飞机
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师的lid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<ReceivePbModel>> receivePb(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<ReceivePbModel>>() {
        }.getType();
        String url = UrlConstants.RECEIVE_PB;
        // The claim is a POST, and the reply is parsed into ReceivePbModel.
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 查询pk排行信息
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param pk_id   pk_id
     * @return 请求的返回
     */
    public static Observable<HttpModel<PKRankInfoModel>> getPkRankInfo(Context context, String tag, String pk_id) {
        Type type = new TypeToken<HttpModel<PKRankInfoModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = UrlConstants.PK_RANK_INFO;

        HttpHeaders header = new HttpHeaders();

        HttpParams params = new HttpParams();
        // pk_id is sent as a GET query field to PK_RANK_INFO. getPKRankList, further down, calls
        // the same endpoint with teacher_uid and lid instead of pk_id.
        params.put("pk_id", pk_id, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 获取年运势信息
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师的lid
     * @return 返回的年运势信息
     */
    public static Observable<HttpModel<IMAnnualModel>> getAnnual(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<IMAnnualModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = UrlConstants.ANNUAL;

        HttpHeaders header = new HttpHeaders();
        HttpParams params = new HttpParams();
        // getAnnual and getAnnualInfo both parse into IMAnnualModel and both send only lid. They
        // differ in endpoint (ANNUAL and ANNUAL_INFO); both use GET.
        params.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 获取年运势详情
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师的lid
     * @return 返回的年运势详情
     */
    public static Observable<HttpModel<NewYearResultModel>> getNewYearResult(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<NewYearResultModel>>() {
        }.getType();
        // This result call is a POST, while the matching getAnnual read is a GET.
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.NEW_YEAR_RESULT;

        HttpHeaders header = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 获取SVIP信息
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @return 返回的SVIP信息
     */
    public static Observable<HttpModel<SVIPInfoModel>> getSvipInfo(Context context, String tag) {
        Type type = new TypeToken<HttpModel<SVIPInfoModel>>() {}.getType();
        String url = UrlConstants.SVIP_INFO;
        // No params object is built, so the GET carries only what RxRequestUtil and the URL
        // constant provide.
        return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * 获取直播间详情
     *
     * @param context
     * @param tag
     * @param id
     * @param jump
     * @return
     */
    public static Observable<HttpModel<IMRoomInfoModel>> getRoomInfo(Context context, String tag, String id, String jump) {
        Type type = new TypeToken<HttpModel<IMRoomInfoModel>>() {}.getType();
        String url = UrlConstants.ROOM_INFO;
        HttpMethod method = HttpMethod.GET;
        HttpParams httpParams = new HttpParams();
        // Both query fields are optional. With an empty id and an empty jump the GET carries no
        // parameters, and with only jump set, only jump is sent.
        if(!TextUtils.isEmpty(id)){
            httpParams.put("id", id, new boolean[0]);
        }
        if(!TextUtils.isEmpty(jump)){
            httpParams.put("jump", jump, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }
    /***
     * 通过liveId获取直播间详情
     * @param context
     * @param tag
     * @param liveId
     * @return
     */
    public static Observable<HttpModel<IMRoomInfoModel>> getRoomInfoById(Context context, String tag, String liveId) {
        Type type = new TypeToken<HttpModel<IMRoomInfoModel>>() {}.getType();
        // liveId is appended straight onto ROOM_INFO_BY_ID with no encoding. getRoomInfo instead
        // passes its id as a query field to a different constant.
        String url = UrlConstants.ROOM_INFO_BY_ID + liveId;
        return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type);
    }

    /**
     * 结束直播
     *
     * @param context
     * @param tag
     * @param lid
     * @param liveId
     * @return
     */
    public static Observable<HttpModel<IMOverLiveModel>> getOverLive(Context context, String tag, String lid, String liveId) {
        Type type = new TypeToken<HttpModel<IMOverLiveModel>>() {}.getType();
        String url = UrlConstants.OVER_LIVE;
        // Although the name says over, this is a GET carrying lid and live_id, and it parses the
        // reply into IMOverLiveModel.
        HttpMethod method = HttpMethod.GET;
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 直播房详情
     *
     * @param context
     * @param tag
     * @param liveId
     * @return
     */
    public static Observable<HttpModel<LiveInfoResponseModel>> getLiveInfoResponse(Context context, String tag, String liveId) {
        Type type = new TypeToken<HttpModel<LiveInfoResponseModel>>() {}.getType();
        // The liveId is joined onto the path and the call is a POST with no form fields. Nothing
        // is sent in the body from this method.
        String url = UrlConstants.LIVE_INFO_RESPONSE + liveId;
        return RxRequestUtil.request(context, tag, HttpMethod.POST, url, type);
    }

    /**
     * 获取当前直播间详情
     *
     * @param context
     * @param tag
     * @return
     */
    public static Observable<HttpModel<LiveInfoModel>> getCurrentLiveInfo(Context context, String tag) {
        Type type = new TypeToken<HttpModel<LiveInfoModel>>() {}.getType();
        String url = UrlConstants.CURRENT_LIVE_INFO;
        // Neither a room id nor any params are passed. Which room's info comes back is left to the
        // server.
        return RxRequestUtil.request(context, tag, HttpMethod.POST, url, type);
    }

    /**
     * 直播间购物车列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师LID
     * @return 购物车商品列表
     */
    public static Observable<HttpModel<HttpListModel<IMGoodsModel>>> getGoodsList(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMGoodsModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = UrlConstants.GOODS_LIST;

        HttpHeaders header = new HttpHeaders();
        HttpParams params = new HttpParams();
        // lid is sent as a GET query field. The reply is a paged-list wrapper of IMGoodsModel, the
        // same type that searchGoods returns.
        params.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 购物车搜索
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param keyword 搜索的关键词
     * @return 搜索到的商品列表
     */
    public static Observable<HttpModel<HttpListModel<IMGoodsModel>>> searchGoods(Context context, String tag, int page, String teacherUid, String keyword) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMGoodsModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = UrlConstants.SEARCH_GOODS;

        HttpHeaders header = new HttpHeaders();
        HttpParams params = new HttpParams();
        // page, teacher_uid and keyword are always sent, even when keyword is null or empty. The
        // null and empty checks used elsewhere in this class are not applied here.
        params.put("page", page, new boolean[0]);
        params.put("teacher_uid", teacherUid, new boolean[0]);
        params.put("keyword", keyword, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 获取免费卡的状态和次数
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param teacherId 老师的uid
     * @return 免费卡的状态和次数
     */
    public static Observable<HttpModel<RemainFreeTimeModel>> getRemainFreeTime(Context context, String tag, String teacherId) {
        Type type = new TypeToken<HttpModel<RemainFreeTimeModel>>() {
        }.getType();
        String url = UrlConstants.REMAIN_FREE_TIME;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        // For a null or empty teacherId the uid field is left out. The parameter named teacherId
        // is sent under "uid".
        if(!TextUtils.isEmpty(teacherId)){
            httpParams.put("uid", teacherId, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 年度报告获取时间
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @return 当前时间
     */
    public static Observable<HttpModel<AnnualComponent.CurrentTime>> getCurrentTime(Context context, String tag) {
        Type type = new TypeToken<HttpModel<AnnualComponent.CurrentTime>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = UrlConstants.CURRENT_TIME;
        HttpHeaders headers = new HttpHeaders();
        HttpParams httpParams = new HttpParams();
        // Both the params and the headers are empty, so the GET to CURRENT_TIME carries nothing
        // from this method. The reply is parsed into AnnualComponent.CurrentTime.
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, httpParams, headers);
    }

    /**
     * 课程列表显示课程
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param page    请求页数
     * @param teacherUid 主播的UID
     * @return 课程列表
     */
    public static Observable<HttpModel<HttpListModel<IMClassModel>>> getClassList(Context context, String tag, int page, String teacherUid) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMClassModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.GET;
        String url = UrlConstants.CLASS_LIST;
        HttpHeaders headers = new HttpHeaders();
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page, new boolean[0]);
        httpParams.put("uid", teacherUid, new boolean[0]);
        // show=index and flag=rec_index are fixed on every call, so this method can only ask for
        // that one listing. page and uid vary with the caller.
        httpParams.put("show", "index", new boolean[0]);
        httpParams.put("flag", "rec_index", new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, httpParams, headers);
    }

    /**
     * 获取黑名单
     *
     * @param context    需要请求的上下文
     * @param tag        请求的Tag标识
     * @param teacherUid 大师的uid
     * @param lid        大师的LID
     */
    public static Observable<HttpModel<List<BlackUserModel>>> getBlackUsers(Context context, String tag, String teacherUid, int type, String lid) {
        // The local is named type1 because the int parameter type is in scope. The int is sent as
        // the "type" query field.
        Type type1 = new TypeToken<HttpModel<List<BlackUserModel>>>() {}.getType();
        String url = UrlConstants.BLACK_USERS;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        httpParams.put("teacher_uid", teacherUid, new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        httpParams.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type1, httpParams);
    }

    /**
     * 获取八字测算信息
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param birthday 出生时间戳
     * @param gender 性别
     * @param moudle 模块
     * @return 八字测算详细信息
     */
    public static Observable<HttpModel<BaziDetailModel>> getBaziDetail(Context context, String tag,
            long birthday, int gender, String moudle) {
        Type type = new TypeToken<HttpModel<BaziDetailModel>>() {}.getType();
        String url = UrlConstants.BAZI_DETAIL;
        HttpMethod method = HttpMethod.GET;
        HttpParams httpParams = new HttpParams();
        // birthday is a long and is sent as its decimal text. The Javadoc calls it a timestamp;
        // this method does not convert its unit.
        httpParams.put("birthday", birthday, new boolean[0]);
        httpParams.put("gender", gender, new boolean[0]);
        // The moudle argument is sent under the query key "moudule". The key string and the
        // parameter name are not the same, so both must stay as they are to match the server.
        httpParams.put("moudule", moudle, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取八字排盘
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param birthday
     * @param gender
     * @return HTML
     */
    public static Observable<String> getBaziHtml(Context context, String tag,
            long birthday, int gender) {
        String url = UrlConstants.BAZI_HTML;
        HttpParams httpParams = new HttpParams();
        httpParams.put("birthday", birthday, new boolean[0]);
        httpParams.put("gender", gender, new boolean[0]);
        // Like getBannerList, this builds the OkGo GET by hand. Here the params are attached
        // before HttpConfig.applyToRequest runs, so that step works on a request that already
        // carries birthday and gender.
        Request request = OkGo.get(url);
        request.tag(tag);
        request.params(httpParams);
        HttpConfig.applyToRequest(context, request);
        // StringConvert returns the body as a plain String, so the Observable emits raw HTML with
        // no HttpModel envelope and no JSON parsing. This is the only method here that converts
        // with StringConvert rather than ModelConvert.
        return (Observable) ((GetRequest) request.converter(new StringConvert()))
                .adapt(new ObservableBody());
    }

    /***
     * 获取年运势切页中的分析数据
     * @param context
     * @param tag
     * @param lid
     * @return
     */
    public static Observable<HttpModel<IMAnnualModel>> getAnnualInfo(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<IMAnnualModel>>() {}.getType();
        HttpMethod method = HttpMethod.GET;
        String url = UrlConstants.ANNUAL_INFO;
        HttpHeaders header = new HttpHeaders();
        HttpParams httpParams = new HttpParams();
        // GET with lid. It shares the IMAnnualModel reply type with getAnnual but calls
        // ANNUAL_INFO.
        httpParams.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, httpParams, header);
    }

    /***
     * 获取年运势结果
     * @param context
     * @param tag
     * @param lid
     * @return
     */
    public static Observable<HttpModel<AnnualResultModel>> getAnnualResult(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<AnnualResultModel>>() {}.getType();
        // The result endpoints in this group (ANNUAL_RESULT and ANNUAL_FESTIVAL_RESULT) are POSTs.
        // Their info counterparts are GETs.
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.ANNUAL_RESULT;
        HttpHeaders header = new HttpHeaders();
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, httpParams, header);
    }

    /***
     * 获取年运详情切页中的分析数据
     * @param context
     * @param tag
     * @param lid
     * @return
     */
    public static Observable<HttpModel<IMAnnualFestivalModel>> getAnnualFestivalInfo(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<IMAnnualFestivalModel>>() {}.getType();
        // GET with lid to ANNUAL_FESTIVAL_INFO, parsed into IMAnnualFestivalModel.
        HttpMethod method = HttpMethod.GET;
        String url = UrlConstants.ANNUAL_FESTIVAL_INFO;
        HttpHeaders header = new HttpHeaders();
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, httpParams, header);
    }
    /***
     * 获取年运详情
     * @param context
     * @param tag
     * @param lid
     * @return
     */
    public static Observable<HttpModel<AnnualFestivalResultModel>> getAnnualFestivalResult(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel<AnnualFestivalResultModel>>() {}.getType();
        // POST with lid to ANNUAL_FESTIVAL_RESULT, parsed into AnnualFestivalResultModel.
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.ANNUAL_FESTIVAL_RESULT;
        HttpHeaders header = new HttpHeaders();
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, httpParams, header);
    }

    /**
     * 获取直播间的广告数据
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @return 请求的返回
     */
    public static Observable<HttpModel<AdModel>> getAd(Context context, String tag) {
        Type type = new TypeToken<HttpModel<AdModel>>() {
        }.getType();
        String url = UrlConstants.AD;
        // A bare GET with no params, parsed into AdModel.
        return RxRequestUtil.request(context, tag, HttpMethod.GET, url, type);
    }


    /**
     * IM - 添加IM群成员
     */
    public static Observable<HttpModel> addUserToGroup(Context context, String tag, String lid, String liveId, String imGroupId, String uid) {
        // This passes isAdd=true to updateImGroupMember, so the request posts type=1 to
        // UPDATE_IM_GROUP_MEMBER.
        return updateImGroupMember(context, tag, lid, liveId, imGroupId, uid, true);
    }

    /**
     * 取消对战
     */
    public static Observable<HttpModel<BaseEmptyModel>> cancelPk(Context context, String tag, String pk_id) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.CANCEL_PK;

        HttpHeaders header = new HttpHeaders();

        HttpParams params = new HttpParams();
        // Only pk_id is sent, and the reply is parsed into BaseEmptyModel, so callers check the
        // envelope for success rather than reading a payload.
        params.put("pk_id", pk_id, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 清空对战
     */
    public static Observable<HttpModel<BaseEmptyModel>> clearPk(Context context, String tag) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.CLEAR_PK;

        HttpHeaders header = new HttpHeaders();
        // An empty params object is posted, so the request names no PK. Which data is cleared is
        // decided on the server side.
        HttpParams params = new HttpParams();
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 更新申请入座信息
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param model   申请入座的网络封装实体
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> updateApplySeat(Context context, String tag, ApplySeatModel model) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.UPDATE_APPLY_SEAT;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", model.getLid(), new boolean[0]);
        // This sends the model's getId() as apply_id, which applySeat does not send. The model
        // must therefore already hold the id returned for an earlier application.
        httpParams.put("apply_id", model.getId(), new boolean[0]);
        httpParams.put("live_id", model.getLiveId(), new boolean[0]);
        // issue is always sent here, even when empty. applySeat sends it only when non-empty. sex,
        // birth time and images keep the same conditional rules as in applySeat.
        httpParams.put("issue", model.getIssue(), new boolean[0]);
        if (!TextUtils.isEmpty(model.getSex())) {
            httpParams.put("sex", model.getSex(), new boolean[0]);
        }
        if (model.getBirthTime() != 0) {
            httpParams.put("is_calendar", model.getCalendar(), new boolean[0]);
            httpParams.put("birth_time", model.getBirthTime(), new boolean[0]);
        }
        if (!TextUtils.isEmpty(model.getImages())) {
            httpParams.put("images", model.getImages(), new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取Tarot列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @return 返回Tarot的列表
     */
    public static Observable<HttpModel<HttpListModel<TarotModel>>> getTarotCards(Context context, String tag) {
        Type type = new TypeToken<HttpModel<HttpListModel<TarotModel>>>() {
        }.getType();
        String url = UrlConstants.TAROT_CARDS;
        HttpMethod method = HttpMethod.GET;

        HttpParams httpParams = new HttpParams();
        // num is fixed at 3, so every call asks for three cards.
        httpParams.put("num", 3, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取法师屏蔽列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param type    类型
     * @return 返回法师屏蔽列表
     */
    public static Observable<HttpModel<List<BaseEmptyModel>>> getBlockList(Context context, String tag, String type) {
        // The local is named type1 because the String parameter type is in scope. That String is
        // posted as the "type" field.
        Type type1 = new TypeToken<HttpModel<List<BaseEmptyModel>>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.BLOCK_LIST;
        HttpHeaders header = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("type", type, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type1, params, header);
    }

    /**
     * 获取法师真实直播状态
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param liveId  liveId
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> getLiveStatus(Context context, String tag, String liveId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.LIVE_STATUS;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        // live_id is posted to LIVE_STATUS. The reply stays a raw HttpModel, so callers read the
        // status from the envelope.
        httpParams.put("live_id", liveId, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }


    /**
     * IM 移除IM群成员
     */
    public static Observable<HttpModel> removeUserFromGroup(Context context, String tag, String lid, String liveId, String imGroupId, String uid) {
        // This passes isAdd=false to updateImGroupMember, so the request posts type=0 with the
        // same other fields as addUserToGroup.
        return updateImGroupMember(context, tag, lid, liveId, imGroupId, uid, false);
    }

    /**
     * 获取直播间回放信息
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param liveId  直播间Id
     * @return 直播间回放信息
     */
    public static Observable<HttpModel<Object>> getLiveHistory(Context context, String tag, String liveId) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        String url = UrlConstants.LIVE_HISTORY;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        // The liveId argument is posted under the key "id".
        httpParams.put("id", liveId, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 支付成功，用户发起请求，请求后台确认该订单
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param orderId 订单Id
     * @param attach  请求内容添加参数
     * @return 请求结果
     */
    public static Observable<HttpModel> payOrder(Context context, String tag, String orderId, String attach) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.PAY_ORDER;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", orderId, new boolean[0]);
        // order_id and attach are posted as given. attach is an extra string for the server, and
        // this method does not build or check it.
        httpParams.put("attach", attach, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取直播间标签
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师Lid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> getLiveTag(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.LIVE_TAG;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        // Only the host's lid is posted, and the reply is a raw HttpModel.
        httpParams.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 用户打分
     *
     * @param context     需要请求的上下文
     * @param tag         请求的Tag标识
     * @param lid         大师Lid
     * @param apply_id    申请入座的Id
     * @param score       打分
     * @param explanation 点评
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> submitScore(Context context, String tag, String lid, String apply_id, String score, String explanation) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.SUBMIT_SCORE;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("apply_id", apply_id, new boolean[0]);
        httpParams.put("score", score, new boolean[0]);
        // score is a String and is sent as is. The explanation text goes under the key "content",
        // not "explanation".
        httpParams.put("content", explanation, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 校验用户
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师Lid
     * @param uid     用户Uid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> checkUser(Context context, String tag, String lid, String uid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.CHECK_USER;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("uid", uid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取用户关系
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师Lid
     * @param uid     用户Uid
     */
    public static Observable<HttpModel> getUserRelation(Context context, String tag, String lid, String uid) {
        // checkUser and getUserRelation post the same lid and uid pair and differ only in their
        // endpoint constant.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.USER_RELATION;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("uid", uid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 获取用户直播信息
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     大师Lid
     */
    public static Observable<HttpModel> getUserLive(Context context, String tag, String lid) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = UrlConstants.USER_LIVE;
        HttpMethod method = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        // Only the host's lid is posted to USER_LIVE.
        httpParams.put("lid", lid, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 清除整理列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param fromLid 当前直播间的lid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<BaseEmptyModel>> deleteFromLid(Context context, String tag, String fromLid) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.DELETE_FROM_LID;

        HttpHeaders header = new HttpHeaders();

        HttpParams params = new HttpParams();
        // Same form as clearFromLid, but sent to DELETE_FROM_LID.
        params.put("from_lid", fromLid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    /**
     * 入座
     *
     * @param context   需要请求的上下文
     * @param tag       请求的Tag标识
     * @param sittingId 入座的Id
     * @param duration  入座的时长
     * @return 座位列表
     */
    public static Observable<HttpModel<IMSeatListModel>> sitDown(Context context, String tag, String sittingId, int duration) {
        Type type = new TypeToken<HttpModel<IMSeatListModel>>() {
        }.getType();
        String url = UrlConstants.SIT_DOWN;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        httpParams.put("sitting_id", sittingId, new boolean[0]);
        // duration is always sent as an int. The reply is parsed into IMSeatListModel, the same
        // type getSeatList returns.
        httpParams.put("duration", duration, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 请求增加人气
     *
     * @param context    需要请求的上下文
     * @param tag        请求的Tag标识
     * @param lid        当前直播间的lid
     * @param liveId     当前的直播间的liveId
     * @param popularity 请求添加的人气
     */
    public static Observable<HttpModel<AddRoomPopularityModel>> addPopularity(Context context, String tag, String lid, String liveId, int popularity) {
        Type type = new TypeToken<HttpModel<AddRoomPopularityModel>>() {
        }.getType();
        String url = UrlConstants.ADD_POPULARITY;
        HttpMethod method = HttpMethod.POST;

        HttpParams httpParams = new HttpParams();
        httpParams.put("lid", lid, new boolean[0]);
        httpParams.put("live_id", liveId, new boolean[0]);
        // This sends lid, live_id and popularity to ADD_POPULARITY. addRoomPopularity, below,
        // targets a different endpoint with uid and host_uid instead of live_id.
        httpParams.put("popularity", popularity, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, httpParams);
    }

    /**
     * 直播间 添加管理员
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param lid     当前直播间的Lid
     * @param liveId  当前直播间的liveId
     * @param uid     待操作的用户的uid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel> addManager(Context context, String tag, String lid, String liveId, String uid) {
        // This passes isAdd=true to updateManager, so the request posts type=add to
        // UPDATE_MANAGER.
        return updateManager(context, tag, lid, liveId, uid, true);
    }

    /**
     * 清除整理列表
     *
     * @param context 需要请求的上下文
     * @param tag     请求的Tag标识
     * @param fromLid 当前直播间的lid
     * @return 请求的返回结果
     */
    public static Observable<HttpModel<BaseEmptyModel>> removeFromLid(Context context, String tag, String fromLid) {
        Type type = new TypeToken<HttpModel<BaseEmptyModel>>() {
        }.getType();
        HttpMethod method = HttpMethod.POST;
        String url = UrlConstants.REMOVE_FROM_LID;

        HttpHeaders header = new HttpHeaders();

        HttpParams params = new HttpParams();
        // Same form as clearFromLid, but sent to REMOVE_FROM_LID.
        params.put("from_lid", fromLid, new boolean[0]);
        return RxRequestUtil.requestWithHeaders(context, tag, method, url, type, params, header);
    }

    // ---- 直播间房间内操作的请求（LiveRoomViewModel）；路径按请求名拟定 ----

    private static final String ROOM_TAG = LiveRoomApi.class.getName();

    /**
     * These endpoints are static final, so ApiHost.url runs once, when the class is initialised,
     * and each constant keeps that first result for the life of the process. Every room-operation
     * method below reads one of them, except getPKRankList, which uses UrlConstants.PK_RANK_INFO.
     */
    private static final String URL_PK_CONN_ACCEPT = ApiHost.url("/api/pk_conn_accept");
    private static final String URL_ADD_ROOM_MANAGER = ApiHost.url("/api/add_room_manager");
    private static final String URL_ADD_ROOM_POPULARITY = ApiHost.url("/api/add_room_popularity");
    private static final String URL_TEACHER_CONN_AGREE = ApiHost.url("/api/teacher_conn_agree");
    private static final String URL_APPLY_CALL = ApiHost.url("/api/apply_call");
    private static final String URL_CALL_REWARD_REPORT = ApiHost.url("/api/call_reward_report");
    private static final String URL_CALL_REWARD_VERIFY = ApiHost.url("/api/call_reward_verify");
    private static final String URL_APPLY_CALL_AGREE = ApiHost.url("/api/apply_call_agree");
    private static final String URL_APPLY_CALL_REFUSE = ApiHost.url("/api/apply_call_refuse");
    private static final String URL_CALL_EVALUATE = ApiHost.url("/api/call_evaluate");
    private static final String URL_CANCEL_FORBID_SPEAK = ApiHost.url("/api/cancel_forbid_speak");
    private static final String URL_CLOSE_LIVE = ApiHost.url("/api/close_live");
    private static final String URL_END_TEACHER_CONN = ApiHost.url("/api/end_teacher_conn");
    private static final String URL_END_TEACHER_PK = ApiHost.url("/api/end_teacher_pk");
    private static final String URL_FORBID_SPEAK = ApiHost.url("/api/forbid_speak");
    private static final String URL_INVITE_USER_CALL = ApiHost.url("/api/invite_user_call");
    private static final String URL_INVITE_USER_SEAT_UP = ApiHost.url("/api/invite_user_seat_up");
    private static final String URL_JUMP_TOP_SEAT = ApiHost.url("/api/jump_top_seat");
    private static final String URL_KICK_OUT_ROOM = ApiHost.url("/api/kick_out_room");
    private static final String URL_LEAVE_SEAT = ApiHost.url("/api/leave_seat");
    private static final String URL_LIVE_SET_FORBID_TYPE = ApiHost.url("/api/live_set_forbid_type");
    private static final String URL_TEACHER_CONN_REFUSE = ApiHost.url("/api/teacher_conn_refuse");
    private static final String URL_PK_CONN_REFUSE = ApiHost.url("/api/pk_conn_refuse");
    private static final String URL_REMOVE_ROOM_MANAGER = ApiHost.url("/api/remove_room_manager");
    private static final String URL_TAROT_RESULT = ApiHost.url("/api/tarot_result");
    private static final String URL_SEAT_UP = ApiHost.url("/api/seat_up");
    private static final String URL_PK_CONN_INVITE = ApiHost.url("/api/pk_conn_invite");
    private static final String URL_TEACHER_CONN_SWITCH_SOUND = ApiHost.url("/api/teacher_conn_switch_sound");
    private static final String URL_KICK_OUT_SEAT_QUEUE = ApiHost.url("/api/kick_out_seat_queue");
    private static final String URL_ADD_SEAT_UP_TIME = ApiHost.url("/api/add_seat_up_time");

    /**
     * 接受 PK 连线邀请
     */
    public static Observable<HttpModel> acceptPKConnectInvitation(Context context, String roomId, String connId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        // From here on, each String argument is added only when it is non-null, so a null leaves
        // its key out instead of sending a null value. Empty strings are still sent, because these
        // checks test for null only.
        if (roomId != null) {
            httpParams.put("lid", roomId, new boolean[0]);
        }
        if (connId != null) {
            httpParams.put("conn_id", connId, new boolean[0]);
        }
        // These methods take no tag argument and pass ROOM_TAG, the class name, so their requests
        // all carry the same tag string. reportTarotResult and addSeatUpTime are the exceptions,
        // because they take the caller's tag.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_PK_CONN_ACCEPT, modelType, httpParams);
    }


    /**
     * 设置房管
     */
    public static Observable<HttpModel> addRoomManager(Context context, String lid, String fromUid, String toUid, String toUserName) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        // lid, from_uid, to_uid and to_user_name are each optional. For example, passing only lid
        // and toUid posts just those two fields.
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (fromUid != null) {
            httpParams.put("from_uid", fromUid, new boolean[0]);
        }
        if (toUid != null) {
            httpParams.put("to_uid", toUid, new boolean[0]);
        }
        if (toUserName != null) {
            httpParams.put("to_user_name", toUserName, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_ADD_ROOM_MANAGER, modelType, httpParams);
    }


    /**
     * 增加直播间人气
     */
    public static Observable<HttpModel<AddRoomPopularityModel>> addRoomPopularity(Context context, String roomId, String uid, String hostUid, int count) {
        Type modelType = new TypeToken<HttpModel<AddRoomPopularityModel>>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (roomId != null) {
            httpParams.put("lid", roomId, new boolean[0]);
        }
        if (uid != null) {
            httpParams.put("uid", uid, new boolean[0]);
        }
        if (hostUid != null) {
            httpParams.put("host_uid", hostUid, new boolean[0]);
        }
        // count is always sent under "popularity", including 0. The three String ids are sent only
        // when non-null.
        httpParams.put("popularity", count, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_ADD_ROOM_POPULARITY, modelType, httpParams);
    }


    /**
     * 同意老师连线邀请
     */
    public static Observable<HttpModel> agreeInvitation(Context context, String roomId, String connId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (roomId != null) {
            httpParams.put("lid", roomId, new boolean[0]);
        }
        if (connId != null) {
            httpParams.put("conn_id", connId, new boolean[0]);
        }
        // Like acceptPKConnectInvitation, this posts lid and conn_id, with roomId going under
        // "lid"; the two differ only in their endpoint.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_TEACHER_CONN_AGREE, modelType, httpParams);
    }


    /**
     * 申请连麦
     */
    public static Observable<HttpModel> applyCall(Context context, String roomId, String applyUid) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (roomId != null) {
            httpParams.put("lid", roomId, new boolean[0]);
        }
        if (applyUid != null) {
            // applyUid is sent as apply_uid, and roomId as lid.
            httpParams.put("apply_uid", applyUid, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_APPLY_CALL, modelType, httpParams);
    }


    /**
     * 连麦打赏上报
     */
    public static Observable<HttpModel> callRewardReport(Context context, String lid, String gid) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (gid != null) {
            // lid and gid are posted when non-null. No amount or signature is sent with this
            // report; callRewardVerify sends pb_num and sign.
            httpParams.put("gid", gid, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_CALL_REWARD_REPORT, modelType, httpParams);
    }


    /**
     * 连麦打赏校验
     */
    public static Observable<HttpModel> callRewardVerify(Context context, String lid, String pbNum, String sign) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (pbNum != null) {
            httpParams.put("pb_num", pbNum, new boolean[0]);
        }
        if (sign != null) {
            // pb_num and sign are sent as the caller gives them. This method does not compute or
            // check the signature.
            httpParams.put("sign", sign, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_CALL_REWARD_VERIFY, modelType, httpParams);
    }


    /**
     * 老师同意连麦申请
     */
    public static Observable<HttpModel> applyCallTeaAgree(Context context, String lid, String uid, String callId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (uid != null) {
            httpParams.put("uid", uid, new boolean[0]);
        }
        // applyCallTeaAgree and applyCallTeaRefuse send the same three optional fields, lid, uid
        // and call_id, and differ only in endpoint.
        if (callId != null) {
            httpParams.put("call_id", callId, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_APPLY_CALL_AGREE, modelType, httpParams);
    }


    /**
     * 老师拒绝连麦申请
     */
    public static Observable<HttpModel> applyCallTeaRefuse(Context context, String lid, String uid, String callId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (uid != null) {
            httpParams.put("uid", uid, new boolean[0]);
        }
        if (callId != null) {
            httpParams.put("call_id", callId, new boolean[0]);
        }
        // Same fields as applyCallTeaAgree, posted to the refuse endpoint.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_APPLY_CALL_REFUSE, modelType, httpParams);
    }


    /**
     * 连麦评价
     */
    public static Observable<HttpModel> callEvaluate(Context context, String lid, String pbNum, String goodCommentTags, String badCommentTags, String callId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (pbNum != null) {
            httpParams.put("pb_num", pbNum, new boolean[0]);
        }
        // Good and bad comment tags are each sent as one String, so the caller must join several
        // tags into it. A null list omits its key while the other one is still sent.
        if (goodCommentTags != null) {
            httpParams.put("good_comment_tags", goodCommentTags, new boolean[0]);
        }
        if (badCommentTags != null) {
            httpParams.put("bad_comment_tags", badCommentTags, new boolean[0]);
        }
        if (callId != null) {
            httpParams.put("call_id", callId, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_CALL_EVALUATE, modelType, httpParams);
    }


    /**
     * 取消禁言
     */
    public static Observable<HttpModel> cancelForbidSpeak(Context context, String lid, String myUid, String hostUid, String targetUid, String userType) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (myUid != null) {
            // myUid goes under "uid" and targetUid under "target_uid". forbidSpeak, below, uses
            // the identical field set and differs only in endpoint.
            httpParams.put("uid", myUid, new boolean[0]);
        }
        if (hostUid != null) {
            httpParams.put("host_uid", hostUid, new boolean[0]);
        }
        if (targetUid != null) {
            httpParams.put("target_uid", targetUid, new boolean[0]);
        }
        if (userType != null) {
            httpParams.put("user_type", userType, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_CANCEL_FORBID_SPEAK, modelType, httpParams);
    }


    /**
     * 关闭直播
     */
    public static Observable<HttpModel> closeLive(Context context, String lid, String uid) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (uid != null) {
            httpParams.put("uid", uid, new boolean[0]);
        }
        // lid and uid are posted when non-null. The reply is a raw HttpModel.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_CLOSE_LIVE, modelType, httpParams);
    }


    /**
     * 结束老师连线
     */
    public static Observable<HttpModel<BaseEmptyModel>> endTeacherConn(Context context, String lid) {
        // This is the only call in this group whose reply is typed HttpModel<BaseEmptyModel>. Only
        // lid is sent.
        Type modelType = new TypeToken<HttpModel<BaseEmptyModel>>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_END_TEACHER_CONN, modelType, httpParams);
    }


    /**
     * 结束 PK
     */
    public static Observable<HttpModel> endTeacherPK(Context context, String roomId, String connId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (roomId != null) {
            httpParams.put("lid", roomId, new boolean[0]);
        }
        if (connId != null) {
            httpParams.put("conn_id", connId, new boolean[0]);
        }
        // Same two fields as the PK accept and refuse calls, roomId under "lid" and connId under
        // "conn_id".
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_END_TEACHER_PK, modelType, httpParams);
    }


    /**
     * 禁言
     */
    public static Observable<HttpModel> forbidSpeak(Context context, String lid, String myUid, String hostUid, String targetUid, String userType) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (myUid != null) {
            httpParams.put("uid", myUid, new boolean[0]);
        }
        if (hostUid != null) {
            httpParams.put("host_uid", hostUid, new boolean[0]);
        }
        if (targetUid != null) {
            httpParams.put("target_uid", targetUid, new boolean[0]);
        }
        if (userType != null) {
            httpParams.put("user_type", userType, new boolean[0]);
        }
        // Same five optional fields as cancelForbidSpeak, posted to the forbid endpoint.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_FORBID_SPEAK, modelType, httpParams);
    }


    /**
     * PK 贡献排名
     */
    public static Observable<HttpModel<PKRankInfoModel>> getPKRankList(Context context, String teacherSso1, String lid) {
        Type modelType = new TypeToken<HttpModel<PKRankInfoModel>>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (teacherSso1 != null) {
            httpParams.put("teacher_uid", teacherSso1, new boolean[0]);
        }
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        // This uses the UrlConstants.PK_RANK_INFO endpoint that getPkRankInfo also calls, but as a
        // GET with teacher_uid and lid instead of pk_id. Both parse into PKRankInfoModel.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.GET, UrlConstants.PK_RANK_INFO, modelType, httpParams);
    }


    /**
     * 邀请用户连麦
     */
    public static Observable<HttpModel> inviteUserCall(Context context, String lid, String uid, String myUid) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        // Note the swap: the uid argument is the invitee and goes under "to_uid", while myUid is
        // sent as "uid".
        if (uid != null) {
            httpParams.put("to_uid", uid, new boolean[0]);
        }
        if (myUid != null) {
            httpParams.put("uid", myUid, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_INVITE_USER_CALL, modelType, httpParams);
    }


    /**
     * 邀请用户上座
     */
    public static Observable<HttpModel> inviteUserSeatUp(Context context, String lid, String uid, String role, String userName) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (uid != null) {
            // uid goes under "to_uid" as in inviteUserCall. role and user_name are optional
            // companions.
            httpParams.put("to_uid", uid, new boolean[0]);
        }
        if (role != null) {
            httpParams.put("role", role, new boolean[0]);
        }
        if (userName != null) {
            httpParams.put("user_name", userName, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_INVITE_USER_SEAT_UP, modelType, httpParams);
    }


    /**
     * 插队到第一位
     */
    public static Observable<HttpModel> jumpTopSeat(Context context, String lid, String myUid, String hostUid, int oPosition, String toUid) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (myUid != null) {
            httpParams.put("uid", myUid, new boolean[0]);
        }
        if (hostUid != null) {
            httpParams.put("host_uid", hostUid, new boolean[0]);
        }
        // position is an int and is always sent, even when the optional String ids are null.
        httpParams.put("position", oPosition, new boolean[0]);
        if (toUid != null) {
            httpParams.put("to_uid", toUid, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_JUMP_TOP_SEAT, modelType, httpParams);
    }


    /**
     * 踢出直播间
     */
    public static Observable<HttpModel> kickOutRoom(Context context, String lid, String hostUid, String targetUid, String targetName) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (hostUid != null) {
            httpParams.put("host_uid", hostUid, new boolean[0]);
        }
        if (targetUid != null) {
            httpParams.put("target_uid", targetUid, new boolean[0]);
        }
        if (targetName != null) {
            httpParams.put("target_name", targetName, new boolean[0]);
        }
        // lid, host_uid, target_uid and target_name are each optional. targetName travels with the
        // uid, so the server does not have to look the name up.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_KICK_OUT_ROOM, modelType, httpParams);
    }


    /**
     * 下座
     */
    public static Observable<HttpModel> leaveSeat(Context context, String lid, String myUid, String hostUid, String type, Integer callStatus, String teacherUid, String quitType) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (myUid != null) {
            httpParams.put("uid", myUid, new boolean[0]);
        }
        if (hostUid != null) {
            httpParams.put("host_uid", hostUid, new boolean[0]);
        }
        if (type != null) {
            httpParams.put("type", type, new boolean[0]);
        }
        // callStatus is boxed so that null can mean not given. It is skipped like the String
        // fields, while a value of 0 is still sent.
        if (callStatus != null) {
            httpParams.put("call_status", callStatus, new boolean[0]);
        }
        if (teacherUid != null) {
            httpParams.put("teacher_uid", teacherUid, new boolean[0]);
        }
        if (quitType != null) {
            httpParams.put("quit_type", quitType, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_LEAVE_SEAT, modelType, httpParams);
    }


    /**
     * 设置直播间禁言方式
     */
    public static Observable<HttpModel> liveSetForbidType(Context context, String lid, String myUid, String hostUid) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (myUid != null) {
            httpParams.put("uid", myUid, new boolean[0]);
        }
        if (hostUid != null) {
            httpParams.put("host_uid", hostUid, new boolean[0]);
        }
        // Only lid, uid and host_uid are sent. No forbid-type value is passed from the caller
        // here.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_LIVE_SET_FORBID_TYPE, modelType, httpParams);
    }


    /**
     * 拒绝老师连线邀请
     */
    public static Observable<HttpModel> refuseInvitation(Context context, String roomId, String connId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (roomId != null) {
            httpParams.put("lid", roomId, new boolean[0]);
        }
        if (connId != null) {
            httpParams.put("conn_id", connId, new boolean[0]);
        }
        // Posts lid and conn_id to the teacher-connection refuse endpoint.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_TEACHER_CONN_REFUSE, modelType, httpParams);
    }


    /**
     * 拒绝 PK 邀请
     */
    public static Observable<HttpModel> refusePKInvitation(Context context, String roomId, String connId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (roomId != null) {
            httpParams.put("lid", roomId, new boolean[0]);
        }
        if (connId != null) {
            httpParams.put("conn_id", connId, new boolean[0]);
        }
        // Posts lid and conn_id to the PK refuse endpoint. These two refuse calls can only be told
        // apart by their URL.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_PK_CONN_REFUSE, modelType, httpParams);
    }


    /**
     * 取消房管
     */
    public static Observable<HttpModel> removeRoomManager(Context context, String lid, String fromUid, String token, String toUid) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (fromUid != null) {
            httpParams.put("from_uid", fromUid, new boolean[0]);
        }
        // token is posted as a form field when non-null, together with the two uids.
        if (token != null) {
            httpParams.put("token", token, new boolean[0]);
        }
        if (toUid != null) {
            httpParams.put("to_uid", toUid, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_REMOVE_ROOM_MANAGER, modelType, httpParams);
    }


    /**
     * 上报塔罗牌结果
     */
    public static Observable<HttpModel> reportTarotResult(Context context, String tag, String lid, String resultList) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (resultList != null) {
            httpParams.put("result_list", resultList, new boolean[0]);
        }
        // This takes the caller's tag rather than ROOM_TAG. resultList is one String, so any list
        // of cards must already be serialised by the caller.
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, URL_TAROT_RESULT, modelType, httpParams);
    }


    /**
     * 上座
     */
    public static Observable<HttpModel<IMApplySeatWrapperModel>> seatUp(Context context, String lid, String myUid, String index, String type) {
        // This posts to URL_SEAT_UP but parses the reply into IMApplySeatWrapperModel, the type
        // getApplySeatList uses. index is a String and is sent only when non-null.
        Type modelType = new TypeToken<HttpModel<IMApplySeatWrapperModel>>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (myUid != null) {
            httpParams.put("uid", myUid, new boolean[0]);
        }
        if (index != null) {
            httpParams.put("index", index, new boolean[0]);
        }
        if (type != null) {
            httpParams.put("type", type, new boolean[0]);
        }
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_SEAT_UP, modelType, httpParams);
    }


    /**
     * 发起 PK 邀请
     */
    public static Observable<HttpModel> sendPKInvitation(Context context, String roomId, String connId) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (roomId != null) {
            httpParams.put("lid", roomId, new boolean[0]);
        }
        if (connId != null) {
            httpParams.put("conn_id", connId, new boolean[0]);
        }
        // Posts lid and conn_id to the PK invite endpoint.
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_PK_CONN_INVITE, modelType, httpParams);
    }


    /**
     * 老师连线切换声音
     */
    public static Observable<HttpModel> switchSound(Context context, String lid, String sessionId, int url) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (sessionId != null) {
            httpParams.put("session_id", sessionId, new boolean[0]);
        }
        // The int parameter named url is always sent under the key "url". session_id is optional.
        httpParams.put("url", url, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_TEACHER_CONN_SWITCH_SOUND, modelType, httpParams);
    }


    /**
     * 把用户移出座位或麦序
     */
    public static Observable<HttpModel> takeUserKickOutSeatQueue(Context context, String lid, String hostUid, String sessionId, String token, boolean isQueue, int seatSitStatus) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (lid != null) {
            httpParams.put("lid", lid, new boolean[0]);
        }
        if (hostUid != null) {
            httpParams.put("host_uid", hostUid, new boolean[0]);
        }
        if (sessionId != null) {
            httpParams.put("session_id", sessionId, new boolean[0]);
        }
        if (token != null) {
            httpParams.put("token", token, new boolean[0]);
        }
        // isQueue is always sent, as true or false, and seatSitStatus is always sent as
        // sit_status. The String fields before them are dropped when null.
        httpParams.put("is_queue", isQueue, new boolean[0]);
        httpParams.put("sit_status", seatSitStatus, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, ROOM_TAG, HttpMethod.POST, URL_KICK_OUT_SEAT_QUEUE, modelType, httpParams);
    }


    /**
     * 给上麦用户加时
     *
     * @param applyId 上麦申请id
     * @param second  加时秒数
     */
    public static Observable<HttpModel> addSeatUpTime(Context context, String tag, String applyId, int second) {
        Type modelType = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        if (applyId != null) {
            httpParams.put("apply_id", applyId, new boolean[0]);
        }
        // second is always sent, including 0 or negative values. apply_id is skipped when null.
        // The caller's tag is used, not ROOM_TAG.
        httpParams.put("second", second, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, URL_ADD_SEAT_UP_TIME, modelType, httpParams);
    }

    // ---- the room's tracking points, as the IM component names them ----

    /**
     * 直播间-余额不足提示
     */
    public static void trackNotEnough(String hostName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("t_name", hostName);
        // This has no Context parameter, so it takes the app-wide one from ContextProvider. The
        // host name is the only property attached to the event.
        EventTracker.onEvent(ContextProvider.getInstance().getContext(), "live_room_not_enough", "直播间-余额不足", params);
    }

    /**
     * 收到-直播间-邀请上座im
     */
    public static void trackInviteSit(Context context, String inviteUid, String lid) {
        // This forwards to LiveRoomTracker.trackUpSeatConfirmIm without building its own event.
        LiveRoomTracker.trackUpSeatConfirmIm(context, inviteUid, lid);
    }

    /**
     * 收到-直播间-下座im
     */
    public static void trackOutSit(Context context, String uid, String lid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("l_id", lid);
        // uid and l_id go into the property map. A null argument is stored as a null value,
        // because HashMap accepts null values.
        EventTracker.onEvent(context, "live_room_rec_outsit", "收到-直播间-下座im", params);
    }

    /**
     * 直播间-付费连麦-对方忙
     */
    public static void trackApplyCallBusy() {
        // No properties are attached; the event id and label are the whole record. The global
        // context from ContextProvider is used.
        EventTracker.onEvent(ContextProvider.getInstance().getContext(), "live_room_apply_call_busy", "直播间-付费连麦-对方忙");
    }

    /**
     * 直播间-打赏引导-展示
     */
    public static void trackGuideReward() {
        // Like trackApplyCallBusy, this sends a bare event through the ContextProvider context
        // with no property map.
        EventTracker.onEvent(ContextProvider.getInstance().getContext(), "live_room_guide_reward", "直播间-打赏引导-展示");
    }

    /**
     * 直播间-点击消息区空白
     */
    public static void trackRootTouch(Context context, String liveId, String hostUid, String lid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("live_id", liveId);
        params.put("t_uid", hostUid);
        params.put("l_id", lid);
        // The property keys t_uid and l_id are shared by the other card-click events in this
        // block, which keeps the same fields under the same names.
        EventTracker.onEvent(context, "live_room_root_touch", "直播间-点击消息区", params);
    }

    /**
     * This method forwards its four ids to LiveRoomTracker.trackServerCardClick and builds no
     * event itself.
     */
    public static void trackServerCardClick(Context context, String liveId, String hostUid, String lid, String serviceId) {
        LiveRoomTracker.trackServerCardClick(context, liveId, hostUid, lid, serviceId);
    }

    /**
     * 直播间-八字卡片-点击
     */
    public static void trackBaziCardClick(Context context, String liveId, String hostUid, String lid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("live_id", liveId);
        params.put("t_uid", hostUid);
        params.put("l_id", lid);
        // This sends the same live_id, t_uid and l_id properties as trackRootTouch, under the bazi
        // card event id.
        EventTracker.onEvent(context, "live_room_bazi_card_click", "直播间-八字卡片-点击", params);
    }

    /**
     * 直播间-关注卡片-点击
     */
    public static void trackFollowCardClick(Context context, String liveId, String hostUid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("live_id", liveId);
        params.put("t_uid", hostUid);
        // This sends only live_id and t_uid; no lid is passed or recorded for this event.
        EventTracker.onEvent(context, "live_room_follow_card_click", "直播间-关注卡片-点击", params);
    }

    /**
     * This forwards to LiveRoomTracker.trackRewardCardClick with the same three ids the bazi event
     * records here directly.
     */
    public static void trackRewardCardClick(Context context, String liveId, String hostUid, String lid) {
        LiveRoomTracker.trackRewardCardClick(context, liveId, hostUid, lid);
    }

    /**
     * This hands lid and the question text to LiveRoomTracker.trackQuestionCardClick unchanged.
     */
    public static void trackQuestionCardClick(Context context, String lid, String question) {
        LiveRoomTracker.trackQuestionCardClick(context, lid, question);
    }

    /**
     * 直播间-服务弹窗-打开
     */
    public static void trackOpenServerDialog(Context context) {
        // This sends a bare event through the supplied context, with no property map.
        EventTracker.onEvent(context, "live_room_open_server_dialog", "直播间-服务弹窗-打开");
    }

    /**
     * This forwards lid and uid to LiveRoomTracker.trackUserAvatarClick.
     */
    public static void trackUserAvatarClick(Context context, String lid, String uid) {
        LiveRoomTracker.trackUserAvatarClick(context, lid, uid);
    }
}
