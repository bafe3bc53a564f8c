package com.lanvovo.dashi.login.info;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 编辑资料页，各项资料的修改页在其上打开
 */
@Route(path = "/login/user/information/edit")
public class UserInformationEditActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        if (findFragment(UserInformationEditFragment.class) == null) {
            loadRootFragment(R.id.base_container, new UserInformationEditFragment());
        }
    }
}
