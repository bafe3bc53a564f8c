package com.lanvovo.dashi.login.info;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 头像编辑页（从直播间、我的、聊天打开），页面参数交给头像页
 */
@Route(path = "/login/user/information/avatar_activity")
public class UserAvatarActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        if (findFragment(UserAvatarFragment.class) == null) {
            loadRootFragment(R.id.base_container, UserAvatarFragment.newInstance(getIntent().getExtras()));
        }
    }
}
