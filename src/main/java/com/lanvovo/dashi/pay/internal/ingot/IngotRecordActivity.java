package com.lanvovo.dashi.pay.internal.ingot;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.consultservice.code.CoinRecordEnum;
import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.Navigator;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The ingot records (/pay/ingot_record): one tab each for recharges, spending and ingots given,
 * opening on the kind given under "ext_data" (recharges when none).
 */
@Route(path = "/pay/ingot_record")
public class IngotRecordActivity extends BaseLingJiActivity {

    private static final int[] TITLES = {R.string.pay_record_recharge, R.string.pay_record_consume, R.string.pay_record_giving};

    @Override
    public int getLayoutId() {
        return R.layout.pay_ingot_record_activity;
    }

    @Override
    public void onBindView(View rootView) {
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(R.string.pay_record_title);
        ControllerTab tab = findViewById(R.id.pay_record_tab);
        ControllerViewPager viewPager = findViewById(R.id.pay_record_pager);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        List<TabItemModel> tabs = new ArrayList<>();
        for (CoinRecordEnum kind : CoinRecordEnum.values()) {
            Bundle args = new Bundle();
            args.putSerializable("ext_data", kind);
            String title = getString(TITLES[kind.ordinal()]);
            tabs.add(new TabItemModel(title, IngotRecordFragment.class.getName()));
            adapter.addFragment(BaseFragmentAdapter.makeFragmentTag(viewPager.getId(), kind.ordinal()),
                    IngotRecordFragment.class.getName(), args, title);
        }
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        Navigator navigator = new Navigator(this);
        navigator.bindTabs(viewPager, tabs);
        navigator.setAdjustMode(true);
        tab.setNavigator(navigator);
        ViewPagerHelper.bind(tab, viewPager);
        CoinRecordEnum kind = (CoinRecordEnum) getIntent().getSerializableExtra("ext_data");
        viewPager.setCurrentItem(kind == null ? 0 : kind.ordinal(), false);
    }
}
