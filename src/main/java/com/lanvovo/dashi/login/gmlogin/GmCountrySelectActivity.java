/*
 * Hosts GmCountrySelectFragment in the shared base container layout and passes the launching
 * intent's extras through as the fragment's arguments. loadData has nothing to fetch.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 海外国家选择
 */
@Route(path = "/login/gm/country/select")
public class GmCountrySelectActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBindView(View view) {
        replaceFragment(R.id.base_container, GmCountrySelectFragment.newInstance(getIntent().getExtras()));
    }
}
