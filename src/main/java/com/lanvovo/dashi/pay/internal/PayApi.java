package com.lanvovo.dashi.pay.internal;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRate;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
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
}
