package com.lanvovo.dashi.live;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.ad.model.AdModel;
import com.lanvovo.dashi.live.room.model.ReceivePbModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Process-wide state the live room's requests read: whether the user is in a live room, whether
 * the seat guide is still to be shown, the tarot application in progress, a paid call, a role
 * refresh in progress and the free-card choice for the next seat application.
 */
public final class LiveRequestApi {

    private static boolean inLiveRoom;
    private static boolean enabled = true;
    private static String tarotApplyId;
    private static boolean paidCall;
    private static boolean roleRefreshing;
    private static boolean useFreeCard;

    private LiveRequestApi() {
    }

    public static Context getAppContext() {
        return ContextProvider.getInstance().getContext();
    }

    public static void setInLiveRoom(boolean inLiveRoom) {
        LiveRequestApi.inLiveRoom = inLiveRoom;
    }

    /** Whether the seat guide may still be shown; setFlag(false) turns it off once shown. */
    public static boolean isEnabled() {
        return enabled;
    }

    public static void setFlag(boolean flag) {
        enabled = flag;
    }

    public static void setTarotApplyId(String applyId) {
        tarotApplyId = applyId;
    }

    /**
     * Where the tarot application came from (the apply id of the tarot reading in progress).
     */
    public static String getTarotSource() {
        return tarotApplyId;
    }

    public static void setPaidCall(boolean paid) {
        paidCall = paid;
    }

    public static void setRoleRefreshing(boolean refreshing) {
        roleRefreshing = refreshing;
    }

    /** Whether the next seat application uses a free card. */
    public static boolean isUseFreeCard() {
        return useFreeCard;
    }

    private static final String URL_ROOM_AD = ApiHost.url("/api/room_ad");
    private static final String URL_RECEIVE_PB = ApiHost.url("/api/receive_pb");
    private static final String URL_PB_STATE = ApiHost.url("/api/pb_state");

    /**
     * The adverts of the live room's ad corner.
     */
    public static Observable<HttpModel<HttpListModel<AdModel>>> getRoomAd(Context context, String tag) {
        Type type = new TypeToken<HttpModel<HttpListModel<AdModel>>>() {
        }.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, URL_ROOM_AD, type);
    }

    /**
     * Receives the room's pb packet; the answer holds how many pb it gave.
     */
    public static Observable<HttpModel<ReceivePbModel>> receivePb(Context context, String tag, String roomId) {
        Type type = new TypeToken<HttpModel<ReceivePbModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("lid", roomId);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, URL_RECEIVE_PB, type, params);
    }

    /**
     * The state of the room's pb packet.
     */
    public static Observable<HttpModel<IMPbStateUpdateModel>> getPbState(Context context, String tag, String roomId) {
        Type type = new TypeToken<HttpModel<IMPbStateUpdateModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("lid", roomId);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_PB_STATE, type, params);
    }

    /**
     * The room's reward ranking of one period (a RewardRankingTypeEnum code); teacherUid is
     * optional.
     */
    public static Observable<HttpModel<com.lanvovo.dashi.livestream.model.IMRewardListModel>> getRewardRanking(Context context, String tag, String roomId, String type, String teacherUid) {
        Type responseType = new TypeToken<HttpModel<com.lanvovo.dashi.livestream.model.IMRewardListModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("lid", roomId);
        params.put("type", type);
        if (teacherUid != null && !teacherUid.isEmpty()) {
            params.put("teacher_uid", teacherUid);
        }
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET,
                com.talvavan.lingjidashi.base.lib.constant.UrlConstants.REWARD_LIST, responseType, params);
    }
}
