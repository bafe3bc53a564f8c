package com.lanvovo.dashi.me.visithistory;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 浏览记录页，承载 VisitHistoryFragment。
 */
@Route(path = "/mine/history")
public class VisitHistoryActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {
        if (findFragment(VisitHistoryFragment.class) == null) {
            addFragment(R.id.base_container, new VisitHistoryFragment());
        }
    }
}
