package com.lanvovo.dashi.message.interact.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.interact.fragment.InteractMessageFragment;
import com.lanvovo.dashi.message.interact.fragment.InteractMsgSubFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 具体互动类消息列表页面.
 */
@Route(path = "/message/interact/sub_list")
public class InteractMsgSubActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View anchor) {
        if (findFragment(InteractMessageFragment.class) == null) {
            Bundle bundle = getIntent().getExtras();
            replaceFragment(R.id.base_container, InteractMsgSubFragment.newInstance(bundle));
        }
    }

    @Override
    public void initData() {

    }
}
