package com.lanvovo.dashi.me;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.me.core.MineRequest;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserDataBiz;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.mine.model.FollowTeaRrequestModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ResultCallback;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 「我的」模块对外服务：我的页、用户信息、关注。
 */
@Route(path = "/mines/main", name = "我的模块服务")
public class MineServiceImpl implements MineService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public String getMineFragment() {
        return MineFragment.class.getName();
    }

    /**
     * The session ended elsewhere: the local login is dropped and the welcome page opens; the
     * caller shows its own notice.
     */
    @Override
    public void forceLogout(Context context, String from, boolean showTip) {
        UserCenter.logout(true);
    }

    @Override
    public Observable<User> getUserInfo(String uid) {
        return new UserDataBiz().fetchUserByAccount(uid, uid)
                .filter(model -> model.isSuccess() && model.getData() != null)
                .map(HttpModel::getData);
    }

    /**
     * Opens the follow list of the user when isFollow is true, else the fans list (the teacher
     * page's fans entry passes false).
     */
    @Override
    public void routerUserFollow(boolean isFollow, String nickname, String uid) {
        MeRoutes.openFollowPage(isFollow, nickname, uid);
    }

    /**
     * The server answers the follow state of each uid after the request.
     */
    @Override
    public void reqFollow(LifecycleOwner owner, String tag, List<String> uids, boolean follow,
                          ResultCallback<HttpModel<List<FollowTeaRrequestModel>>> callback) {
        Type type = new TypeToken<HttpModel<List<FollowTeaRrequestModel>>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("uid", TextUtils.join(",", uids));
        Observable<HttpModel<List<FollowTeaRrequestModel>>> request = RxRequestUtil.requestWithHeaders(context, tag,
                HttpMethod.POST, ApiUrl.USER_IDS, type, params, new HttpHeaders());
        Disposable disposable = request.compose(RxSchedulerUtil.<HttpModel<List<FollowTeaRrequestModel>>>ioMainScheduler())
                .subscribe(callback::onResult, e -> callback.onResult(null));
        if (owner != null) {
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        disposable.dispose();
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    @Override
    public Observable<HttpModel> requestFollowInObservable(Context context, String tag, List<String> uids) {
        return MineRequest.observeUserIds(context, tag, uids);
    }
}
