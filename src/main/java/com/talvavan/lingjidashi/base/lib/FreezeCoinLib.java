package com.talvavan.lingjidashi.base.lib;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.model.FreezeCoinModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import io.reactivex.Observable;

/**
 * The request for the frozen-coin notice (coins held for a paid seat).
 */
public final class FreezeCoinLib {

    public static final String FREEZE_COIN_INFO = ApiHost.url("/api/freeze_coin_info");

    private FreezeCoinLib() {
    }

    /**
     * @param type which notice, e.g. "freeze"
     */
    public static Observable<HttpModel<FreezeCoinModel>> getFreezeCoinInfo(Context context, String type) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        return RxRequestUtil.requestWithParams(context, FreezeCoinLib.class.getName(), HttpMethod.GET, FREEZE_COIN_INFO,
                new TypeToken<HttpModel<FreezeCoinModel>>() {
                }.getType(), params);
    }
}
