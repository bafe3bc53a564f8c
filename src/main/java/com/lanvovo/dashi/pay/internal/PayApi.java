package com.lanvovo.dashi.pay.internal;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.consultservice.code.CoinRecordEnum;
import com.lanvovo.dashi.pay.internal.ingot.model.CoinRecordModel;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRate;
import com.lanvovo.dashi.pay.internal.ingot.model.RechargeModel;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Coin (ingot) requests: the recharge rate, the user's balance and paying an order with coins.
 */
public final class PayApi {

    private static final String INGOT_RATE = ApiHost.url("/v1/coin/rate");
    private static final String USER_COIN = ApiHost.url("/v1/user/coin");
    private static final String COIN_PAY = ApiHost.url("/v1/order/coin_pay");
    private static final String RECHARGE_LIST = ApiHost.url("/v1/coin/recharge_list");
    private static final String RECHARGE = ApiHost.url("/v1/coin/recharge");
    private static final String COIN_RECORD = ApiHost.url("/v1/coin/record");

    private PayApi() {
    }

    public static Observable<HttpModel<IngotRate>> getIngotRate(Context context, String tag) {
        Type type = new TypeToken<HttpModel<IngotRate>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, INGOT_RATE, type, new HttpParams());
    }

    public static Observable<HttpModel<UserCoinModel>> getUserCoin(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<UserCoinModel>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, USER_COIN, type, params);
    }

    public static Observable<HttpModel<UserCoinModel>> requestUserCoin(Context context, String tag, String uid) {
        return getUserCoin(context, tag, uid);
    }

    /**
     * Pays the order (its third-party order id) from the user's coins.
     */
    public static Observable<HttpModel> payWithCoin(Context context, String tag, String orderId) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, COIN_PAY, type, params);
    }

    /**
     * The ingot packages the wallet offers (coins and their price).
     */
    public static Observable<HttpModel<HttpListModel<RechargeModel>>> getRechargeList(Context context, String tag) {
        Type type = new TypeToken<HttpModel<HttpListModel<RechargeModel>>>() {}.getType();
        return RxRequestUtil.request(context, tag, HttpMethod.GET, RECHARGE_LIST, type, new HttpParams());
    }

    /**
     * Creates the order of a recharge of this package; its third-party order id is then paid at the
     * checkout (PayParams).
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> createRecharge(Context context, String tag, String rechargeId) {
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("id", rechargeId);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, RECHARGE, type, params);
    }

    /**
     * One page of the user's ingot records of a kind (recharge, consume or giving).
     */
    public static Observable<HttpModel<HttpListModel<CoinRecordModel>>> getCoinRecords(Context context, String tag, CoinRecordEnum kind, int page) {
        Type type = new TypeToken<HttpModel<HttpListModel<CoinRecordModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("type", kind.name().toLowerCase(java.util.Locale.ROOT));
        params.put("page", page);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, COIN_RECORD, type, params);
    }
}
