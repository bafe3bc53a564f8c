package com.lanvovo.dashi.dailyactivity;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.model.CommandModel;
import com.lanvovo.dashi.dailyactivity.model.NewYearPrizeResultModel;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Requests of the app's activities: the new-year prize and copied commands.
 */
public final class DailyActivityApi {

    private static final String COMMAND_CHECK = ApiHost.url("/api/command_check");
    private static final String NEW_YEAR_RECEIVE = ApiHost.url("/api/new_year_receive");

    private DailyActivityApi() {
    }

    /**
     * The user's new-year prize.
     */
    public static Observable<HttpModel<NewYearPrizeResultModel>> check(Context context, String tag) {
        Type type = new TypeToken<HttpModel<NewYearPrizeResultModel>>() {}.getType();
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, UrlConstants.NEW_YEAR_RESULT, type, new HttpParams());
    }

    public static Observable<HttpModel> receive(Context context, String tag) {
        Type type = new TypeToken<HttpModel>() {}.getType();
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, NEW_YEAR_RECEIVE, type, new HttpParams());
    }

    /**
     * What a copied command stands for.
     */
    public static Observable<HttpModel<CommandModel>> queryCommand(Context context, String tag, String command) {
        Type type = new TypeToken<HttpModel<CommandModel>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("command", command);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, COMMAND_CHECK, type, params);
    }
}
