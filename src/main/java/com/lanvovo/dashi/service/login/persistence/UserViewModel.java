package com.lanvovo.dashi.service.login.persistence;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.lanvovo.dashi.service.login.IUserDataBiz;
import com.lanvovo.dashi.service.login.LoginUserHelper;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The logged-in user and other users: loads them from the server, keeps the logged-in user in
 * the local database and in {@link LoginUserHelper}.
 */
public class UserViewModel extends ViewModel {

    private final IUserDataBiz dataBiz;

    public UserViewModel(IUserDataBiz dataBiz) {
        this.dataBiz = dataBiz;
    }

    /**
     * The stored user with this id, or null when there is none.
     */
    public User getUserById(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        try {
            return dataBiz.loadLocalUser(userId).blockingGet();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Single<User> loadLocalUser(String userId) {
        return dataBiz.loadLocalUser(userId);
    }

    public Completable saveUser(User user) {
        return Completable.fromAction(() -> dataBiz.saveUser(user));
    }

    public Completable updateUser(User user) {
        return Completable.fromAction(() -> dataBiz.updateUser(user));
    }

    /**
     * The logged-in user from the server (the id is also the request tag).
     */
    public Observable<HttpModel<User>> requestUserInfo(String userId) {
        return dataBiz.requestUserInfo(userId);
    }

    /**
     * Another user from the server.
     */
    public Observable<HttpModel<User>> getUserInfo(String tag, String uid) {
        return dataBiz.fetchUserByAccount(tag, uid);
    }

    /**
     * The logged-in user as known locally (current, else stored); empty when there is none.
     */
    public Observable<User> loadUser(String tag) {
        User current = LoginUserHelper.getCurrentUser();
        if (current != null) {
            return Observable.just(current);
        }
        String uid = LoginPrefs.getUid();
        if (TextUtils.isEmpty(uid)) {
            return Observable.empty();
        }
        return dataBiz.loadLocalUser(uid).toObservable()
                .onErrorResumeNext(Observable.empty())
                .doOnNext(LoginUserHelper::setCurrentUser);
    }

    /**
     * With fromServer the logged-in user is loaded from the server, stored and made current;
     * otherwise as {@link #loadUser(String)}.
     */
    public Observable<User> loadUser(String tag, boolean fromServer) {
        if (!fromServer) {
            return loadUser(tag);
        }
        return dataBiz.requestUserInfo(tag)
                .filter(model -> model.isSuccess() && model.getData() != null)
                .map(HttpModel::getData)
                .doOnNext(user -> {
                    dataBiz.saveUser(user);
                    LoginUserHelper.setCurrentUser(user);
                });
    }

    /**
     * One value: the logged-in user (refreshed from the server when asked and logged in), or an
     * empty user when nobody is logged in.
     */
    public Observable<User> observeUser(String tag, boolean refresh) {
        if (TextUtils.isEmpty(LoginPrefs.getToken())) {
            return Observable.just(new User());
        }
        Observable<User> source = refresh ? loadUser(tag, true) : loadUser(tag);
        return source.take(1).defaultIfEmpty(new User());
    }
}
