/*
 * Shows a dialog-style screen with three tabs: managers, blacklist and forbid list. Every tab is
 * the same list fragment, told apart by a type number. After the views are bound, initData builds
 * the tab models and initTabs creates one fragment per tab from the launching intent's extras plus
 * an "ext_data" type. It then links the pager, a dotted tab navigator and the tab bar, and opens
 * the second tab. Tapping the top container closes the screen.
 */
package com.lanvovo.dashi.live.room.manage;

import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import oms.mmc.util.ScreenUtil;

/**
 * 包含三个tab的管理列表
 */
@Route(path = "/live/manage/list")
public class LiveManageDialogActivity extends BaseDialogActivity {

    private View topContainer;
    private ControllerTab tabLayout;
    private ControllerViewPager viewPager;
    private BaseFragmentAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.live_live_manage_dialog_activity;
    }

    /**
     * Finishes only if the activity is not already destroyed, so a late tap does not act on a dead
     * activity.
     */
    private OnViewClickListener closeListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            if (!ScreenUtil.isActivityDestroyed(getActivity())) {
                getActivity().finish();
            }
        }
    };


    @Override
    public void onBindView(View contentView) {
        super.onBindView(contentView);
        topContainer = contentView.findViewById(R.id.top_container);
        tabLayout = contentView.findViewById(R.id.tab_layout);
        viewPager = contentView.findViewById(R.id.view_pager);
        topContainer.setOnClickListener(closeListener);
    }

    @Override
    public void initData() {
        // Order matters: list position i becomes type i + 1 in initTabs, so managers are 1,
        // blacklist is 2 and forbid is 3, matching the fragment's tab switches.
        ArrayList<TabItemWithDotModel> models = new ArrayList<>();
        models.add(new TabItemWithDotModel(getString(R.string.live_manager_tab_txt), LiveManageListFragment.class.getName(), "0", DotStyle.SINGLE_DOT));
        models.add(new TabItemWithDotModel(getString(R.string.live_blacklist_tab_txt), LiveManageListFragment.class.getName(), "0", DotStyle.SINGLE_DOT));
        models.add(new TabItemWithDotModel(getString(R.string.live_forbid_tab_txt), LiveManageListFragment.class.getName(), "0", DotStyle.SINGLE_DOT));
        initTabs(models);
    }


    private void initTabs(List<TabItemWithDotModel> tabs) {
        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), getActivity());
        for (int i = 0; i < tabs.size(); i++) {
            String fragmentName = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), i);
            TabItemModel item = tabs.get(i);
            final int type = i + 1;
            // The fragment reads its room, live, group and target-user ids from this bundle, so
            // the launching intent must carry them. Only "ext_data" differs per tab; for example,
            // index 2 gives type 3.
            Bundle data = getIntent().getExtras();
            data.putInt("ext_data", type);
            pagerAdapter.addFragment(fragmentName, item.getClassName(), data, item.getTitle());
        }

        // A limit equal to the page count (3) keeps every tab's page alive while the user switches
        // between tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        TabWithDotNavigator navigator = new TabWithDotNavigator(getActivity());
        navigator.setItems(viewPager, tabs);
        navigator.setAdjustMode(true);
        tabLayout.setNavigator(navigator);
        ViewPagerHelper.bind(tabLayout, viewPager);
        // Index 1 is the blacklist tab, so the screen opens there rather than on managers.
        viewPager.setCurrentItem(1);
    }


}
