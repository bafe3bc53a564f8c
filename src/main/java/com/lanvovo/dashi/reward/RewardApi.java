/*
 * Builds the reward-flow HTTP calls as Rx streams. Each static method makes a Gson TypeToken for
 * the response shape it expects, picks a URL and an HTTP method, fills an HttpParams, and hands
 * all of it, with the caller's context and tagName, to RxRequestUtil.request, returning that
 * Observable. The methods share no mutable state; the only shared values are two URL constants
 * built once when the class loads. Optional string arguments are added only when TextUtils.isEmpty
 * reports them non-null and non-empty, while required ones are put exactly as given.
 */
package com.lanvovo.dashi.reward;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.model.PbNumModel;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Static request builders for the reward flow. Each returns the stream from RxRequestUtil.request,
 * with tagName passed through as the request tag.
 */
public class RewardApi {
    /**
     * 获取打赏档位列表接口
     *
     * @param context Context
     * @param tagName 唯一标识
     * @return HttpModel<HttpListModel<IMUserRewardCoinModel>>
     */
    public static Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>> fetchRewardCoinList(Context context, String tagName) {
        // The anonymous TypeToken subclass keeps the full nested generic type, which erasure would
        // otherwise drop, so it can be passed to RxRequestUtil.request as a Type.
        Type type = new TypeToken<HttpModel<HttpListModel<IMUserRewardCoinModel>>>() {
        }.getType();
        String url = ApiUrl.REWARD_COIN_LIST;
        // GET with a fresh, empty HttpParams, so no extra query values are attached.
        return RxRequestUtil.request(context, tagName, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * 打赏下单接口
     *
     * @param context       Context
     * @param tagName       唯一标识
     * @param lId           访客ID
     * @param liveId        直播间ID
     * @param teacherUid    被打赏老师用户ID
     * @param amount        打赏的金额
     * @param coinRewardId  打赏档位ID
     * @param giftId        礼物ID
     * @return HttpModel<PayConsultRoomServerModel>
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> requestPayConsultRoom(Context context, String tagName,
                                                                                     String lId,
                                                                                     String liveId,
                                                                                     String teacherUid,
                                                                                     String amount,
                                                                                     String coinRewardId,
                                                                                     String giftId) {
        // The response carries a typed PayConsultRoomServerModel payload, unlike submitReward,
        // which uses the raw HttpModel.
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        String url = ApiUrl.PAY_CONSULT_ROOM;
        HttpMethod httpMethod = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        // TextUtils.isEmpty is true for both null and "", so an lId of "" leaves the lid key out
        // entirely instead of sending an empty value; the same holds for live_id, coin_reward_id
        // and gift_id.
        if (!TextUtils.isEmpty(lId)) {
            httpParams.put("lid", lId);
        }
        if (!TextUtils.isEmpty(liveId)) {
            httpParams.put("live_id", liveId);
        }
        // teacher_uid and amount are put unconditionally, so a null or empty value is still passed
        // to HttpParams.
        httpParams.put("teacher_uid", teacherUid);
        httpParams.put("amount", amount);
        if (!TextUtils.isEmpty(coinRewardId)) {
            httpParams.put("coin_reward_id", coinRewardId);
        }
        if (!TextUtils.isEmpty(giftId)) {
            httpParams.put("gift_id", giftId);
        }
        // The order source tag is fixed to OrderSourceEnum.LJDS_ZBDS for every order built here;
        // callers cannot change it.
        httpParams.put("tag", OrderSourceEnum.LJDS_ZBDS.getSource());
        return RxRequestUtil.request(context, tagName, httpMethod, url, type, httpParams);
    }

    /**
     * 提交打赏信息接口
     *
     * @param context    Context
     * @param tagName    唯一标识
     * @param lId        访客ID
     * @param liveId     直播间ID
     * @param teacherUid 被打赏老师用户ID
     * @param number     打赏金额
     * @param description 打赏留言
     * @return HttpModel
     */
    public static Observable<HttpModel> submitReward(Context context, String tagName,
                                                     String lId,
                                                     String liveId,
                                                     String teacherUid,
                                                     String number,
                                                     String description) {
        // The raw HttpModel type gives the caller only the outer wrapper, with no typed payload.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrl.SUBMIT_REWARD;
        HttpMethod httpMethod = HttpMethod.POST;
        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(lId)) {
            httpParams.put("lid", lId);
        }
        if (!TextUtils.isEmpty(liveId)) {
            httpParams.put("live_id", liveId);
        }
        httpParams.put("teacher_uid", teacherUid);
        // number and description are always put, unlike lid and live_id, which are skipped when
        // empty.
        httpParams.put("number", number);
        httpParams.put("description", description);
        return RxRequestUtil.request(context, tagName, httpMethod, url, type, httpParams);
    }

    /**
     * 获取打赏档位配置接口
     *
     * @param context Context
     * @param tagName 唯一标识
     * @return HttpModel<HttpListModel<IMUserRewardCoinModel>>
     */
    public static Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>> fetchRewardCoinConfig(Context context, String tagName) {
        // Same response type and empty GET params as fetchRewardCoinList; only the URL constant
        // differs.
        Type type = new TypeToken<HttpModel<HttpListModel<IMUserRewardCoinModel>>>() {
        }.getType();
        String url = ApiUrl.REWARD_COIN_CONFIG;
        return RxRequestUtil.request(context, tagName, HttpMethod.GET, url, type, new HttpParams());
    }

    /**
     * 获取PB数值接口
     *
     * @param uid     uid用户id
     * @param context Context
     * @param tagName 唯一标识
     * @return HttpModel<PbNumModel>
     */
    public static Observable<HttpModel<PbNumModel>> fetchPbNum(String uid, Context context, String tagName) {
        Type type = new TypeToken<HttpModel<PbNumModel>>() {
        }.getType();
        String url = ApiUrl.PB_NUM;
        HttpMethod httpMethod = HttpMethod.GET;
        HttpParams httpParams = new HttpParams();
        // uid is sent as given, with no emptiness check.
        httpParams.put("uid", uid);
        return RxRequestUtil.request(context, tagName, httpMethod, url, type, httpParams);
    }


    /**
     * PB 活动的打赏档位（不限直播间）
     */
    public static Observable<HttpModel<HttpListModel<IMUserRewardCoinModel>>> requestPbCoinList(Context context, String tagName) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMUserRewardCoinModel>>>() {
        }.getType();
        // No room or visitor id is sent; the URL comes from the PB_REWARD_COIN_LIST constant
        // declared below.
        return RxRequestUtil.request(context, tagName, HttpMethod.GET, PB_REWARD_COIN_LIST, type, new HttpParams());
    }

    /**
     * 用 PB 赠送礼物（路径按请求名拟定）
     */
    public static Observable<HttpModel> submitPbReward(Context context, String tagName, String lId, String teacherUid,
                                                       String coinId) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(lId)) {
            params.put("lid", lId);
        }
        params.put("teacher_uid", teacherUid);
        // The coin tier id goes under the key "id", not coin_reward_id as in
        // requestPayConsultRoom.
        params.put("id", coinId);
        return RxRequestUtil.request(context, tagName, HttpMethod.POST, PB_REWARD_SUBMIT, type, params);
    }

    /**
     * Static finals are initialised when the class initialises, before any static method can run,
     * so the methods above can use these constants even though they are declared later.
     */
    private static final String PB_REWARD_SUBMIT = com.talvavan.lingjidashi.base.lib.http.ApiHost.url("/api/submit_pb_reward");

    private static final String PB_REWARD_COIN_LIST = com.talvavan.lingjidashi.base.lib.http.ApiHost.url("/api/pb_reward_coin_list");
}
