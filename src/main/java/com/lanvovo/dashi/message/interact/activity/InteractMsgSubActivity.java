package com.lanvovo.dashi.message.interact.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.interact.fragment.InteractMessageFragment;
import com.lanvovo.dashi.message.interact.fragment.InteractMsgSubFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.viewcontroller.IViewControllerActivity;
import com.talvavan.lingjidashi.base.lib.viewcontroller.ViewControllerAgent;
import com.talvavan.lingjidashi.base.lib.viewcontroller.ViewControllerManager;

/**
 * 具体互动类消息列表页面.
 */
@Route(path = "/message/interact/sub_list")
public class InteractMsgSubActivity extends BaseLingJiActivity implements IViewControllerActivity {

    /**
     * Hosts the reply dialog's input bar controller; the activity's callbacks are passed on.
     */
    private final ViewControllerAgent viewControllerAgent = new ViewControllerAgent(this);

    @Override
    public ViewControllerManager getViewControllerManager() {
        return viewControllerAgent.getViewControllerManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewControllerAgent.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewControllerAgent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewControllerAgent.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewControllerAgent.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewControllerAgent.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View anchor) {
        if (findFragment(InteractMsgSubFragment.class) == null) {
            Bundle bundle = getIntent().getExtras();
            replaceFragment(R.id.base_container, InteractMsgSubFragment.newInstance(bundle));
        }
    }

    @Override
    public void initData() {

    }
}
