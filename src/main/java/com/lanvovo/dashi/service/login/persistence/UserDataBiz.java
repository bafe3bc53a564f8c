/*
 * Gives the login layer one place for user data. Local reads and writes go straight to the UserDao
 * taken from the LingDataBase singleton. The two request methods each build an OkGo GET request,
 * tag it and apply the shared HttpConfig. They return it as an Observable whose body ModelConvert
 * parses into HttpModel<User>.
 */
package com.lanvovo.dashi.service.login.persistence;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.LingDataBase;
import com.lanvovo.dashi.service.login.IUserDataBiz;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Type;

public class UserDataBiz implements IUserDataBiz {

    /**
     * Obtained once in the constructor; every local read and write in this class goes through it.
     */
    private final UserDao userDao;

    public UserDataBiz() {
        userDao = LingDataBase.getInstance().userDao();
    }

    @Override
    public void updateUser(User user) {
        userDao.updateUser(user);
    }

    @Override
    public void saveUser(User user) {
        userDao.insertUser(user);
    }

    @Override
    public Single<User> loadLocalUser(String userId) {
        // Returning a Single lets the caller pick the thread the query runs on; MineClient
        // subscribes it on the io scheduler.
        return userDao.queryUserById(userId);
    }

    @Override
    public Observable<HttpModel<User>> requestUserInfo(String tag) {
        // The anonymous TypeToken subclass keeps the generic argument, so ModelConvert parses the
        // body as HttpModel<User> rather than a raw HttpModel.
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        GetRequest request = MMCHttp.get(ApiUrl.USER_INFO_URL);
        // The tag is the handle a caller can use to cancel this request later.
        request.tag(tag);
        HttpConfig.applyToRequest(ContextProvider.getInstance().getContext(), request);
        // ObservableBody makes the Observable emit only the converted body, not the whole
        // response.
        return (Observable<HttpModel<User>>) request.converter(new ModelConvert<User>(type)).adapt(new ObservableBody());
    }

    @Override
    public Observable<HttpModel<User>> fetchUserByAccount(String tag, String uid) {
        GetRequest request = MMCHttp.get(ApiUrl.USER_BY_ACCOUNT_URL);
        Type type = new TypeToken<HttpModel<User>>() {
        }.getType();
        request.tag(tag);
        HttpConfig.applyToRequest(ContextProvider.getInstance().getContext(), request);
        // A null or empty uid adds no uid parameter, so the request is sent without it.
        if (!TextUtils.isEmpty(uid)) {
            request.params("uid", uid);
        }
        return (Observable<HttpModel<User>>) request.converter(new ModelConvert<User>(type)).adapt(new ObservableBody());
    }
}
