package com.lanvovo.dashi.service.mine;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.httpcallback.ResultCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.lanvovo.dashi.service.mine.model.FollowTeaRrequestModel;

import java.util.List;

import io.reactivex.Observable;

/**
 * ARouter service of the mine module (/mines/main): the mine tab, user info and follows.
 */
public interface MineService extends IProvider {

    /**
     * Class name of the mine tab fragment, or null when the mine module is not present.
     */
    String getMineFragment();

    /**
     * Logs the user out because the session ended elsewhere (forced offline).
     */
    void forceLogout(Context context, String from, boolean showTip);

    /**
     * Loads a user from the server.
     */
    Observable<User> getUserInfo(String uid);

    default Observable<User> fetchUser(String uid) {
        return getUserInfo(uid);
    }

    default Observable<User> getUser(String uid) {
        return getUserInfo(uid);
    }

    /**
     * Opens the follow (or fans) list of a user.
     */
    void routerUserFollow(boolean fans, String nickname, String uid);

    /**
     * Follows (or unfollows) the users.
     */
    void reqFollow(androidx.lifecycle.LifecycleOwner owner, String tag, List<String> uids, boolean follow,
                   ResultCallback<HttpModel<List<FollowTeaRrequestModel>>> callback);

    Observable<HttpModel> requestFollowInObservable(Context context, String tag, List<String> uids);

    default Observable<HttpModel> followTeacher(Context context, String tag, List<String> uids) {
        return requestFollowInObservable(context, tag, uids);
    }

    default Observable<HttpModel> followUser(Activity activity, String tag, List<String> uids) {
        return requestFollowInObservable(activity, tag, uids);
    }
}
