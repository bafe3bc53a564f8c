package com.lanvovo.dashi.dailyactivity;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.dailyactivity.model.CommandModel;
import com.lanvovo.dashi.dailyactivity.model.NewUserStateModel;
import com.lanvovo.dashi.dailyactivity.model.NewYearPrizeResultModel;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.http.rx.RxRequest;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;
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
    private static final String NEW_USER_SHOWN = ApiHost.url("/api/new_user_shown");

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

    /**
     * The user's new-user state (new or not, the gifts, whether the live gift is still due).
     */
    public static RxRequest<HttpModel<NewUserStateModel>> request(Context context, String tag) {
        Type type = new TypeToken<HttpModel<NewUserStateModel>>() {}.getType();
        return RxRequest.of(RxRequestUtil.<HttpModel<NewUserStateModel>>requestWithParams(context, tag, HttpMethod.GET, UrlConstants.NEW_USER_STATUS, type, new HttpParams()));
    }

    /**
     * Tells the server the new-user gifts were shown, so they are offered once.
     */
    public static RxRequest<HttpModel<StateModel>> reportNewUserShown(Context context, String tag) {
        Type type = new TypeToken<HttpModel<StateModel>>() {}.getType();
        return RxRequest.of(RxRequestUtil.<HttpModel<StateModel>>requestWithParams(context, tag, HttpMethod.POST, NEW_USER_SHOWN, type, new HttpParams()));
    }
}
