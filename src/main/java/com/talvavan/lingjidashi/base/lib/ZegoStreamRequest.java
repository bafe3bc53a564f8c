package com.talvavan.lingjidashi.base.lib;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.model.ZegoStreamModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Asks the server for the stream id of a live room or a call.
 */
public final class ZegoStreamRequest {
    public static final String GENERATE_STREAM_ID = ApiHost.url("/v1/zego/generate/stream_id");

    private ZegoStreamRequest() {
    }

    /**
     * @param id   the live (or call) id
     * @param type what the stream is for, e.g. "live"
     */
    public static Observable<HttpModel<ZegoStreamModel>> getZegoStreamId(Context context, String tag, String id, String type) {
        Type responseType = new TypeToken<HttpModel<ZegoStreamModel>>() {
        }.getType();
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id, new boolean[0]);
        httpParams.put("type", type, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, GENERATE_STREAM_ID, responseType, httpParams);
    }
}
