package com.lanvovo.dashi.me.core;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Requests of the daily-fortune widget.
 */
public class MeRequest {

    /**
     * Today's fortune of the user; the data is kept as JSON for the widget.
     */
    public static Observable<HttpModel<JsonElement>> getFortune(Context context, String tag, HttpParams params) {
        Type type = new TypeToken<HttpModel<JsonElement>>() {
        }.getType();
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, UrlConstants.FORTUNE, type, params);
    }
}
