/*
 * Shows the PK teacher list in a dialog-style activity. initData places a PKTeacherListFragment,
 * built from the intent extras, into fl_container unless one tagged with its class name exists.
 * onBindView wires both the outer container and the close icon to one listener that finishes the
 * activity. setupTabs holds a tab path, which builds one pager page per tab model and binds a
 * dotted tab navigator to that pager.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import com.talvavan.lingjidashi.base.lib.listener.OnSafeClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.fragment.PKTeacherListFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import oms.mmc.util.ActivityUtil;

/**
 *
 * desc   :PK加老师菜单
 * 类名称：PKTeacherListActivity
 *
 */
@Route(path = "/live/pk_teacher_list")
public class PKTeacherListActivity extends BaseDialogActivity {
    private ControllerTab tabLayout; //TAB
    private BaseFragmentAdapter fragmentAdapter;
    private ControllerViewPager viewPager;
    private View outContainer;
    private ImageView closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_pk_teacher_list;
    }

    @Override
    public void initData() {
        if (findFragmentByTag(PKTeacherListFragment.class.getName()) == null) {
            replaceFragment(R.id.fl_container, PKTeacherListFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        outContainer = view.findViewById(R.id.out_container);
        closeButton = view.findViewById(R.id.iv_close);
        outContainer.setOnClickListener(closeListener);
        closeButton.setOnClickListener(closeListener);
    }

    /**
     * Builds one pager page per tab model, named from the tab layout's id and the index. With
     * three tabs, the pages get ext_data 0, 1 and 2, and an offscreen limit of 3 keeps all of them
     * alive instead of recreating them on a swipe.
     */
    private void setupTabs(List<TabItemWithDotModel> tabItemModels) {
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        for (int i = 0; i < tabItemModels.size(); i++) {
            String name = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), i);
            TabItemModel model = tabItemModels.get(i);
            // getExtras returns a new copy on each call, so the index written next stays in this
            // tab's bundle only.
            Bundle bundle = getIntent().getExtras();
            bundle.putInt("ext_data", i);
            fragmentAdapter.addFragment(name, model.getFragmentName(), bundle, model.getTitle());
        }
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        viewPager.setAdapter(fragmentAdapter);

        // The navigator draws dotted tabs from the same models and follows the pager, and
        // ViewPagerHelper.bind forwards page scroll and selection to the tab layout.
        TabWithDotNavigator navigator = new TabWithDotNavigator(getActivity());
        navigator.bindViewPager(viewPager, tabItemModels);
        navigator.setAdjustMode(true);
        tabLayout.setNavigator(navigator);
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    /**
     * The outer container and the close icon share this listener. The finished check stops a
     * second tap during closing from calling finish again.
     */
    private OnSafeClickListener closeListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (!ActivityUtil.isActivityFinished(getActivity()))
                getActivity().finish();
        }
    };
}
