package com.lanvovo.dashi.ucenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.service.ucenter.UCenterTabTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user centre module's service: opens a user's or teacher's home page (/ucenter/center with
 * the user under "key_user" and the tab under "key_tab_type"), keeps users fetched elsewhere so a
 * page opens with what is known, and follows users.
 */
@Route(path = "/ucenters/main", name = "用户中心模块服务")
public class UCenterServiceImpl implements UCenterService {

    private final Map<String, User> users = new HashMap<>();
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void goUCenter(String uid) {
        User user = new User();
        user.setId(uid);
        openUserCenter(user, null, null);
    }

    @Override
    public void goTeaService(String uid, String serviceId) {
        User user = new User();
        user.setId(uid);
        Bundle bundle = buildExtras(user, UCenterTabTypeEnum.PROVIDER_SERVER);
        if (serviceId != null) {
            bundle.putString("key_service_id", serviceId);
        }
        Router.navigate("/ucenter/center", bundle);
    }

    @Override
    public void openUserCenter(User user, UCenterTabTypeEnum tab, NavigationCallback callback) {
        if (user == null || TextUtils.isEmpty(user.getId())) {
            return;
        }
        Router.navigate("/ucenter/center", buildExtras(user, tab), callback);
    }

    /**
     * A user that only carries its id is replaced by the fuller copy kept by saveUser.
     */
    private Bundle buildExtras(User user, UCenterTabTypeEnum tab) {
        User known = users.get(user.getId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_user", known != null && TextUtils.isEmpty(user.getNickname()) ? known : user);
        if (tab != null) {
            bundle.putSerializable("key_tab_type", tab);
        }
        return bundle;
    }

    @Override
    public void routeDynamicPost() {
        Router.navigate("/ucenter/post_detail");
    }

    @Override
    public void saveUser(User user) {
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            users.put(user.getId(), user);
        }
    }

    @Override
    public void updateUser(User user) {
        if (user != null && !TextUtils.isEmpty(user.getId()) && users.containsKey(user.getId())) {
            users.put(user.getId(), user);
        }
    }

    /**
     * Follows the user; when the server accepts, the user is marked followed and the
     * "action_follow_user_success" broadcast (extra_user_id) tells the open lists.
     */
    @Override
    public void follow(User user) {
        MineService mineService = (MineService) Router.getService("/mines/main");
        if (mineService == null || user == null || context == null) {
            return;
        }
        mineService.requestFollowInObservable(context, "UCenterService", Collections.singletonList(user.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (BaseClient.checkResult(result)) {
                        user.setFollow(true);
                        updateUser(user);
                        Intent intent = new Intent();
                        intent.putExtra("extra_user_id", user.getId());
                        AppBroadcastManager.sendBroadcast("action_follow_user_success", intent);
                    }
                }, e -> BaseClient.showNetworkError());
    }
}
