package com.lanvovo.dashi.home.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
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
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.APP_UPDATE, type, new HttpParams());
    }
}
