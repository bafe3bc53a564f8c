package com.lanvovo.dashi.ucenter.tcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.service.login.LoginUserHelper;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineClient;
import com.lanvovo.dashi.service.util.ServiceHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

/**
 * 用户主页: 参数 key_user 给出的用户, 资料行和他发布的话题由 UCenterUserHelper 展示;
 * 话题刷新后重新拉取资料, 看的是自己时更新当前用户(资料行随之刷新)
 */
public class UCenterFragment extends BaseLingJiFragment implements MineClient.IUserInfoUI {

    public static final String KEY_USER = "key_user";

    private User user;
    private MineClient client;
    private UCenterUserHelper userHelper;

    public static UCenterFragment newInstance(Bundle bundle) {
        UCenterFragment fragment = new UCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout statusContainer = new FrameLayout(inflater.getContext());
        statusContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return statusContainer;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        user = bundle != null ? (User) bundle.getSerializable(KEY_USER) : null;
        client = new MineClient(this);
        client.setUserInfoUI(this);
        userHelper = new UCenterUserHelper(requireActivity(), this, (FrameLayout) mRootView, user,
                ServiceHelper.getMineService(), getViewLifecycleOwner());
    }

    /**
     * 重新拉取该用户的资料
     */
    public void refreshUserData() {
        if (user != null && client != null) {
            client.fetchUser(user.getId());
        }
    }

    @Override
    public void showUser(User user) {
    }

    @Override
    public void showUserModel(HttpModel<User> model) {
        if (BaseClient.isSuccess(model) && model.getData() != null) {
            User data = model.getData();
            if (user != null && user.isMine()) {
                LoginUserHelper.setCurrentUser(data);
            }
        }
    }
}
