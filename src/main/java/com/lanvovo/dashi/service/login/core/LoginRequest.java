package com.lanvovo.dashi.service.login.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import io.reactivex.Observable;

/**
 * The one-key (carrier) login request.
 */
public class LoginRequest {

    public static final String LOGIN_BY_ONE_KEY = ApiHost.url("/api/login_by_one_key");

    /**
     * Logs in with the carrier's one-key token. With a third-party account (source "qq", "wechat"
     * or "weibo" and its user), that account is bound to the phone at the same time.
     */
    public static Observable<HttpModel<LoginModel>> login(Context context, String tag, String oneKeyToken,
                                                          String source, ThirdPartyUserInfo userInfo) {
        HttpParams params = new HttpParams();
        params.put("token", oneKeyToken);
        if (source != null && userInfo != null) {
            params.put("source", source);
            params.put("openid", userInfo.getOpenId());
            params.put("unionid", userInfo.getUnionId());
            params.put("nickname", userInfo.getNickname());
            params.put("avatar", userInfo.getAvatar());
            params.put("sex", userInfo.getSex());
        }
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, LOGIN_BY_ONE_KEY,
                new TypeToken<HttpModel<LoginModel>>() {
                }.getType(), params);
    }
}
