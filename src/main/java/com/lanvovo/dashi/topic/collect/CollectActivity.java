/*
 * Hosts two tabs, each a CollectFragment that reads an "ext_data" argument (1 or 2) to choose its
 * list, and opens on the tab named by an intent extra. initData reads that extra, onBindView looks
 * up the views and wires the back button, and setupView builds the pager and its tab indicator
 * from those views.
 */
package com.lanvovo.dashi.topic.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.topic.enums.CollectEnum;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 收藏列表
 *
 */
@Route(path = "/topic/collect")
public class CollectActivity extends BaseLingJiActivity {

    private ImageButton backButton;
    private ControllerTab tabLayout;
    private ControllerViewPager viewPager;
    private BaseFragmentAdapter fragmentAdapter;

    /**
     * Used directly as the pager index in setupTabs, so 0 selects the first tab and 1 the second.
     */
    private int collectType = CollectEnum.COLLECT.getType();

    @Override
    public int getLayoutId() {
        return R.layout.topic_collect_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to the field's initial value when the launching intent has no such extra.
        collectType = getIntent().getIntExtra("extra_collect_type", collectType);
    }

    @Override
    public void setupView() {
        // setupTabs reads tabLayout and viewPager, which initViews assigns, so onBindView must have
        // run before this.
        setupTabs();
    }

    @Override
    public void onBindView(View view) {
        initViews();

    }

    private void setupTabs() {
        // Pages are added in order, so the first addFragment call becomes page 0 and the second
        // becomes page 1.
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), getActivity());

        TabItemWithDotModel collectModel = new TabItemWithDotModel(getString(R.string.topic_collect_collect), CollectFragment.class.getName(), "0", DotStyle.SINGLE_DOT);
        String collectFragmentName = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), 0);
        Bundle collectFragmentData = new Bundle();
        // CollectFragment reads this value as its collect type; value 2 also turns on list
        // dividers there.
        collectFragmentData.putInt("ext_data", 1);
        fragmentAdapter.addFragment(collectFragmentName, collectModel.getFragmentClassName(), collectFragmentData, collectModel.getTitle());

        TabItemWithDotModel liveModel = new TabItemWithDotModel(getString(R.string.topic_collect_follow), CollectFragment.class.getName(), "0", DotStyle.SINGLE_DOT);
        String liveFragmentName = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), 1);
        Bundle liveFragmentData = new Bundle();
        liveFragmentData.putInt("ext_data", 2);
        fragmentAdapter.addFragment(liveFragmentName, liveModel.getFragmentClassName(), liveFragmentData, liveModel.getTitle());


        // A limit equal to the page count (2 here) keeps both fragments alive while swiping
        // between them.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        viewPager.setAdapter(fragmentAdapter);


        TabWithDotNavigator navigator = new TabWithDotNavigator(getActivity());
        // The model list must be in the same order as the adapter pages, or tab titles will not
        // match the pages shown.
        navigator.bindViewPager(viewPager, Arrays.asList(
                collectModel, liveModel));
        navigator.setAdjustMode(true);
        tabLayout.setNavigator(navigator);

        // Keeps the indicator's selection and scroll offset in step with the pager's page changes.
        ViewPagerHelper.bind(tabLayout, viewPager);

        // Passing false jumps to the tab without a scroll animation.
        viewPager.setCurrentItem(collectType, false);
    }

    private void onBackClicked(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Must run before setupTabs, which dereferences tabLayout and viewPager.
     */
    private void initViews() {
        backButton = findViewById(R.id.topbar_item_left_back);
        tabLayout = findViewById(R.id.topic_collect_tab);
        viewPager = findViewById(R.id.topic_collect_vp);

        backButton.setOnClickListener(this::onBackClicked);
    }

}
