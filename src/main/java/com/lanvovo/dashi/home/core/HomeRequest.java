package com.lanvovo.dashi.home.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * The home's app-update request (AppUpdateChecker).
 */
public final class HomeRequest {

    private HomeRequest() {
    }

    /**
     * 检查APP更新
     */
    public static Observable<HttpModel<AppUpdateModel>> getAppUpdate(Context context, String tag) {
        Type type = new TypeToken<HttpModel<AppUpdateModel>>() {}.getType();
        HttpParams params = new HttpParams();
        // The client field is "teacher" or "user", chosen from the app at call time.
        params.put("client", AppConfig.isTeacherApp() ? "teacher" : "user");
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.APP_UPDATE, type, params);
    }
}
