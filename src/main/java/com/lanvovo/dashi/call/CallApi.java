package com.lanvovo.dashi.call;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import io.reactivex.Observable;

/**
 * The requests of a voice call: call, accept, cancel, hang up, keep alive (the paths and fields of
 * the live SDK's VocCallApi, sent as the call page's Rx requests).
 */
public class CallApi {

    public static final String VOC_CALL = ApiHost.url("/v1/voc/call");
    public static final String VOC_CALL_CREATE_CONNECTED = ApiHost.url("/v1/voc/call/create_connected");
    public static final String VOC_CALL_CANCEL = ApiHost.url("/v1/voc/call/cancel");
    public static final String VOC_CALL_CLOSE = ApiHost.url("/v1/voc/call/close");
    public static final String VOC_CALL_KEEP = ApiHost.url("/v1/voc/call/keep");

    /**
     * 0: a voice call (1 is a video call), as the live SDK's calls send it.
     */
    public static final int CALL_TYPE_VOICE = 0;

    public static Observable<HttpModel<IMUserVocCallInstructModel>> createCall(Context context, String tag, String toUid) {
        HttpParams params = new HttpParams();
        params.put("to_uid", toUid);
        params.put("call_type", CALL_TYPE_VOICE);
        params.put("pt", "tencent");
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, VOC_CALL,
                new TypeToken<HttpModel<IMUserVocCallInstructModel>>() {
                }.getType(), params);
    }

    public static Observable<HttpModel<Object>> createConnected(Context context, String tag, String callId) {
        return post(context, tag, VOC_CALL_CREATE_CONNECTED, "id", callId);
    }

    public static Observable<HttpModel<Object>> cancel(Context context, String tag, String callId) {
        return post(context, tag, VOC_CALL_CANCEL, "id", callId);
    }

    public static Observable<HttpModel<Object>> close(Context context, String tag, String vocRoomId) {
        return post(context, tag, VOC_CALL_CLOSE, "voc_roomid", vocRoomId);
    }

    public static Observable<HttpModel<Object>> keep(Context context, String tag, String vocId) {
        return post(context, tag, VOC_CALL_KEEP, "voc_id", vocId);
    }

    private static Observable<HttpModel<Object>> post(Context context, String tag, String url, String key, String value) {
        HttpParams params = new HttpParams();
        params.put(key, value);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, url,
                new TypeToken<HttpModel<Object>>() {
                }.getType(), params);
    }
}
