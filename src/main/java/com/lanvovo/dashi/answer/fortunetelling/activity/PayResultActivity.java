/*
 * Hosts the payment result screen in a container layout with a top bar, and passes the launching
 * intent's extras to PayResultFragment as its arguments.
 */
package com.lanvovo.dashi.answer.fortunetelling.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.fragment.FastTestNoFoundFragment;
import com.lanvovo.dashi.answer.fortunetelling.fragment.PayResultFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 快速测试支付结果页面
 */
@Route(path = "/answers/fast_test_payresult")
public class PayResultActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onBindView(View view) {
        // The payment result fragment is loaded only while neither it nor a FastTestNoFoundFragment is attached.
        if (findFragment(PayResultFragment.class) == null && findFragment(FastTestNoFoundFragment.class) == null) {
            // Without extras there are no arguments to build the fragment from, so the activity
            // finishes instead of staying up with an empty container.
            if (getIntent() != null && getIntent().getExtras() != null) {
                loadRootFragment(R.id.base_container, PayResultFragment.newInstance(getIntent().getExtras()));
            } else {
                finish();
            }
        }
    }

    @Override
    public void initListener() {

    }
}
