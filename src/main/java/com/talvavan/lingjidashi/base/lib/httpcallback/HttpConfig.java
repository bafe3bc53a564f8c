package com.talvavan.lingjidashi.base.lib.httpcallback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.talvavan.lingjidashi.base.lib.config.ConstantsHolder;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * What every API request carries besides its own parameters: who asks (the login token and user
 * id, when logged in) and from which app (app id, version, platform).
 */
public class HttpConfig {

    public static final String HEADER_TOKEN = "access_token";

    public static void applyHeadersAndParams(Context context, HttpParams params, HttpHeaders headers,
                                             String path, HttpMethod method) {
        String token = UserCenter.getToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put(HEADER_TOKEN, token);
        }
        String appId = ConstantsHolder.getInstance().getAppId();
        if (!TextUtils.isEmpty(appId)) {
            params.put("appid", appId);
        }
        String uid = UserCenter.getUid();
        if (!TextUtils.isEmpty(uid) && !params.urlParamsMap.containsKey("uid")) {
            params.put("uid", uid);
        }
        params.put("platform", "android");
        String version = versionName(context);
        if (version != null) {
            params.put("version", version);
        }
    }

    public static void applyToRequest(Context context, Request<?, ?> request) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        applyHeadersAndParams(context, params, headers, request.getUrl(), request.getMethod());
        if (request.getParams().urlParamsMap.containsKey("uid")) {
            params.urlParamsMap.remove("uid");
        }
        request.headers(headers);
        request.params(params);
    }

    private static String versionName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
