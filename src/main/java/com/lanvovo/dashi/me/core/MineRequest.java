/*
 * Sends the network requests for the "me" section: the follow/fans list, a comma-joined uid
 * submission, notification switch settings and the push device token. Two calling styles are
 * mixed. loadFriendList and submitUserIds run the request at once and report through an
 * OnDataCallBack. The other public methods return an RxJava Observable that carries the parsed
 * HttpModel. buildUidRequest holds the uid request setup and is shared by submitUserIds and
 * observeUserIds, so both send the same POST body.
 */
package com.lanvovo.dashi.me.core;

import android.app.Activity;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.me.follow.model.FriendTypeEnum;
import com.lanvovo.dashi.me.notify.NotifyModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;
import com.talvavan.lingjidashi.base.lib.httpcallback.OnDataCallBack;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

import oms.mmc.util.MMCUtil;
import oms.mmc.util.PackageUtil;

/**
 * Desc: 关注请求
 */
public class MineRequest {

    /**
     * 加载关注/粉丝列表
     *
     * @param context    上下文
     * @param tag        tag
     * @param uid        用户id
     * @param page       页码
     * @param friendType 关注/粉丝
     * @param callBack   回调
     */
    public static void loadFriendList(final Context context, String tag, String uid, int page, FriendTypeEnum friendType, final OnDataCallBack<HttpModel<HttpListModel<User>>> callBack) {
        // The anonymous TypeToken subclass keeps the full nested generic type. ModelCallback can
        // then parse the JSON into HttpModel of HttpListModel of User, which a plain class literal
        // could not describe.
        Type type = new TypeToken<HttpModel<HttpListModel<User>>>() {
        }.getType();
        GetRequest<HttpModel<HttpListModel<User>>> request = MMCHttp.get(ApiUrl.FRIEND_LIST);
        request.tag(tag);
        // Shared settings from HttpConfig go onto the request after the tag is set and before the
        // query parameters are added.
        HttpConfig.applyToRequest(context, request);
        // The page size is fixed at 20, and friendType.getType() picks the follow or fans list, so
        // callers page by passing page.
        request.params("uid", uid)
                .params("page", page)
                .params("type", friendType.getType())
                .params("size", 20);
        // execute runs asynchronously, so the callbacks may fire after the screen that started the
        // request has closed.
        request.execute(new ModelCallback<HttpModel<HttpListModel<User>>>(type) {
            @Override
            public void onSuccess(Response<HttpModel<HttpListModel<User>>> response) {
                // 界面已finish时不调用回调
                if (MMCUtil.isActivityFinished(context)) {
                    return;
                }
                // Success and error both hand response.body() to the same callback, so the caller
                // tells them apart only from the body. callBack is not null-checked here, so it
                // must be non-null.
                callBack.onCallBack(response.body());
            }

            @Override
            public void onError(Response<HttpModel<HttpListModel<User>>> response) {
                // 界面已finish时不调用回调
                if (MMCUtil.isActivityFinished(context)) {
                    return;
                }
                callBack.onCallBack(response.body());
            }
        });
    }


    /**
     * Builds the POST to USER_IDS with every id joined into one "uid" parameter. For ["a","b","c"]
     * the loop appends "a,b,c", since the comma is skipped after the last index. An empty list
     * sends an empty string.
     */
    private static PostRequest<HttpModel> buildUidRequest(Context context, String tag, List<String> ids) {
        PostRequest<HttpModel> request = MMCHttp.post(ApiUrl.USER_IDS);
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        // 多个uid以逗号分隔
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            json.append(ids.get(i));
            if (i != ids.size() - 1) {
                json.append(",");
            }
        }
        request.params("uid", json.toString());
        return request;
    }

    /**
     * Callback variant of the uid submission: a null callBack just drops the response. Unlike
     * loadFriendList, it does not check whether the activity has finished.
     */
    public static void submitUserIds(Activity activity, String tag, List<String> ids, final OnDataCallBack<HttpModel> callBack) {
        buildUidRequest(activity, tag, ids).execute(new ModelCallback<HttpModel>() {
            @Override
            public void onSuccess(Response<HttpModel> response) {
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<HttpModel> response) {
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }
        });
    }

    /**
     * Observable variant of the same uid POST: ModelConvert parses the body with the captured
     * type, and ObservableBody emits that parsed HttpModel.
     */
    public static Observable<HttpModel> observeUserIds(Context context, String tag, List<String> ids) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        PostRequest<HttpModel> request = buildUidRequest(context, tag, ids);
        return request.converter(new ModelConvert<HttpModel>(type))
                .adapt(new ObservableBody<HttpModel>());
    }

    /**
     * Reads the switches with a GET to NOTIFY_SETTINGS, sending no extra parameters or headers.
     */
    public static Observable<HttpModel<NotifyModel>> getNotifySettings(Context context, String tag) {
        Type type = new TypeToken<HttpModel<NotifyModel>>() {
        }.getType();
        String url = ApiUrl.NOTIFY_SETTINGS;
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.GET, url, type, new HttpParams(), new HttpHeaders());
    }

    /**
     * Writes to the same NOTIFY_SETTINGS URL as getNotifySettings, but with POST. For example,
     * system open and private closed send system=1 and private=0.
     */
    public static Observable<HttpModel> updateNotifySettings(Context context, String tag, NotifyModel model) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrl.NOTIFY_SETTINGS;
        // 各开关以1/0提交
        HttpParams httpParams = new HttpParams();
        httpParams.put("system", model.isSystemMsgOpen() ? 1 : 0);
        httpParams.put("private", model.isPrivateMsgOpen() ? 1 : 0);
        httpParams.put("service", model.isServiceMsgOpen() ? 1 : 0);
        httpParams.put("interactive", model.isInteractiveMsgOpen() ? 1 : 0);
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.POST, url, type, httpParams, new HttpHeaders());
    }

    /**
     * 更新远程端Device Token
     *
     * @param context     上下文
     * @param tag         tag
     * @param deviceToken Device Token
     */
    public static Observable<HttpModel> updateDeviceToken(Context context, String tag, String deviceToken) {
        // The app's version name goes with the token, so the server receives both together in one
        // POST.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrl.DEVICE_TOKEN;
        HttpParams httpParams = new HttpParams();
        httpParams.put("device_token", deviceToken);
        httpParams.put("app_version", PackageUtil.getVersionName(context));
        return RxRequestUtil.requestWithHeaders(context, tag, HttpMethod.POST, url, type, httpParams, new HttpHeaders());
    }
}
