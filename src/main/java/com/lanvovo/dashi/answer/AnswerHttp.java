package com.lanvovo.dashi.answer;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Requests of the free chat room's user pages.
 */
public final class AnswerHttp {

    private static final String URL_CHAT_USER_SERVICES = ApiHost.url("/api/chat_user_services");

    private AnswerHttp() {
    }

    /**
     * The service cards the user can buy in the consult room (the room's teacher's services),
     * with any extra parameters (may be null).
     */
    public static Observable<HttpModel<HttpListModel<IMServerCardModel>>> request(Context context, String tag,
                                                                                  String consultId, HttpParams extra) {
        Type type = new TypeToken<HttpModel<HttpListModel<IMServerCardModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        if (extra != null) {
            params.put(extra);
        }
        params.put("consult_id", consultId);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_CHAT_USER_SERVICES, type, params);
    }
}
