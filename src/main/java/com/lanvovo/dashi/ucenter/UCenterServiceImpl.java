package com.lanvovo.dashi.ucenter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserDataBiz;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.service.ucenter.UCenterTabTypeEnum;
import com.talvavan.lingjidashi.base.lib.router.Router;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人主页模块对外服务：打开用户/老师主页，保存用户资料，关注。
 */
@Route(path = "/ucenters/main", name = "个人主页模块服务")
public class UCenterServiceImpl implements UCenterService {

    private Context context;
    private UserDataBiz userDataBiz;

    @Override
    public void init(Context context) {
        this.context = context;
        this.userDataBiz = new UserDataBiz();
    }

    /**
     * The home page needs the whole user, so it is loaded first; a failed load opens nothing.
     */
    @Override
    public void goUCenter(String uid) {
        openLoadedUser(uid, null);
    }

    @Override
    public void goTeaService(String uid, String serviceId) {
        openLoadedUser(uid, UCenterTabTypeEnum.PROVIDER_SERVER);
    }

    private void openLoadedUser(String uid, UCenterTabTypeEnum tab) {
        MineService mineService = (MineService) Router.getService("/mines/main");
        if (mineService == null) {
            return;
        }
        mineService.getUserInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> openUserCenter(user, tab, null), e -> {
                });
    }

    @Override
    public void openUserCenter(User user, UCenterTabTypeEnum tab, NavigationCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_user", user);
        if (tab != null) {
            bundle.putSerializable("key_tab_type", tab);
        }
        Router.navigate("/ucenter/center", bundle, callback);
    }

    /**
     * Posting a dynamic goes through the topic publish page.
     */
    @Override
    public void routeDynamicPost() {
        Router.navigate("/topic/publish");
    }

    @Override
    public void saveUser(User user) {
        userDataBiz.saveUser(user);
    }

    @Override
    public void updateUser(User user) {
        userDataBiz.updateUser(user);
    }

    @Override
    public void follow(User user) {
        MineService mineService = (MineService) Router.getService("/mines/main");
        if (mineService != null && user != null) {
            mineService.reqFollow(null, "UCenterServiceImpl", Collections.singletonList(user.getId()), !user.isFollow(),
                    model -> {
                    });
        }
    }
}
