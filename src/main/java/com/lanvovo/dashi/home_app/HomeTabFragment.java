/*
 * Shows the home screen as swipeable tabs (follow, recommend and, unless live is hidden, live)
 * with an indicator bound to the pager. initData reads the requested tab into currentType, creates
 * the RecommendManager and registers broadcast receivers; onBindView finds the views; lazyLoad
 * builds the tab list and passes it to setupTabs. currentType is the shared state: it is set from
 * the arguments or from onNewBundle and applied by scrollToCurrentTab. Broadcasts trigger a new
 * login check, a reload of the ingot rate or a fetch of the home config.
 */
package com.lanvovo.dashi.home_app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.router.ActionRouter;
import com.lanvovo.dashi.home_app.recomm.HomeFollowFragment;
import com.lanvovo.dashi.home_app.recomm.HomeLiveFragment;
import com.lanvovo.dashi.home_app.recomm.RecommendManager;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeSubTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.statusbar.StatusBarModeHelper;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;

import java.util.Arrays;
import java.util.List;

public class HomeTabFragment extends BaseVpLazyFragment {

    private RecommendManager presenter;
    private ControllerTab tab;
    private ControllerViewPager viewPager;
    private BaseFragmentAdapter pagerAdapter;
    @Autowired(name = "/homes/main")
    HomeService homeService;
    /**
     * Starts true so that the first page-selection event after setup is not reported to
     * HomeStatistics. Later events are reported.
     */
    private boolean ignoreNextSelect = true;
    /**
     * Defaults to the recommend tab, which is pager index 1.
     */
    private int currentType = HomeTabTypeEnum.RECOMMEND.getType();

    /**
     * Moves the pager to currentType, which is used directly as the page index. Types outside the
     * three home sub-types leave the current page as it is.
     */
    private void scrollToCurrentTab() {
        if (currentType != HomeSubTypeEnum.RECOMMEND.getCode()
                &&
                currentType != HomeSubTypeEnum.FOLLOW.getCode()
                &&
                currentType != HomeSubTypeEnum.LIVE.getCode()) {
            return;
        }
        // Without the live tab the pages shift down by one
        if (AppConfig.isLiveHidden(getActivity()) && currentType == HomeSubTypeEnum.LIVE.getCode()) {
            // Guards against a negative index. With live hidden there are only pages 0 and 1, so
            // the live page maps to the last page, one index lower.
            if (currentType > 0) {
                currentType--;
            }
        }
        // Posting waits until the pager has handled the adapter set just before. Passing false
        // switches pages without the scroll animation.
        viewPager.post(() -> viewPager.setCurrentItem(currentType, false));
    }

    private void loadHomeConfig() {
        // Fetches the home action on an IO thread, handles it on the main thread and ties the
        // subscription to the fragment's lifecycle scope. A successful, non-empty payload is
        // handed to ActionRouter as a string. Errors are only printed.
        HomeDataApi.requestHomeAction(getActivity(), HomeTabFragment.class.getName())
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getScopeProvider()))
                .subscribe(model -> {
                    if (model.success()) {
                        String s = model.getData().toString();
                        if (!TextUtils.isEmpty(s)) {
                            ActionRouter.dispatchAction(getContext(), "", s);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    private void loadUserData() {
        presenter.checkLogin();
    }

    private void setupTabs(List<TabItemModel> items) {
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getActivity());
        //缓存实例化的附属内容Fragment
        for (int i = 0; i < items.size(); i++) {
            // Each child fragment is named after the tab view's id and its position, so each page
            // keeps a stable name in the child fragment manager.
            String itemId = BaseFragmentAdapter.makeFragmentName(tab.getId(), i);
            TabItemModel model = items.get(i);
            Bundle param = new Bundle();
            // The model is passed to the child page in its arguments.
            param.putParcelable("", model);
            pagerAdapter.addFragment(itemId, model.getClassName(), param, model.getTitle());
        }

        // Setting the limit to the page count keeps every tab's fragment alive while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (ignoreNextSelect) {
                    ignoreNextSelect = false;
                    return;
                }
                // The pager position is matched against HomeTabTypeEnum, which works because
                // lazyLoad adds the pages in the order follow, recommend, live.
                if (HomeTabTypeEnum.FOLLOW.getType() == position) {
                    HomeStatistics.onFollowTabSelected();
                } else if (HomeTabTypeEnum.RECOMMEND.getType() == position) {
                    HomeStatistics.onRecommendTabSelected();
                } else if (HomeTabTypeEnum.LIVE.getType() == position) {
                    HomeStatistics.onLiveTabSelected();
                }
            }
        });
        //绑定ViewPager和标签
        HomeNavigator navigator = new HomeNavigator(getActivity());
        navigator.initTabs(viewPager, items);
        navigator.setAdjustMode(false);
        tab.setNavigator(navigator);
        // Binding makes the indicator follow pager scrolls and selections.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(tab, viewPager);
        // Runs after the adapter is set, so that the requested tab is shown on first display.
        scrollToCurrentTab();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_recomm_main_layout;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Overrides the default recommend tab with the tab that the caller asked for.
            int type = bundle.getInt("");
            currentType = type;
        }
        // Must be created before lazyLoad calls loadUserData and before any of the receivers below
        // fire, since both use it.
        presenter = new RecommendManager(this);
        // The registry is built with the fragment's lifecycle owner. The three actions below
        // trigger a login re-check, an ingot-rate reload and a home-config fetch.
        BroadcastRegistry reg = new BroadcastRegistry(getLifecycleOwner());
        reg.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                presenter.checkLogin();
            }
        }, "action_login_success");
        reg.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                presenter.loadIngotRate();
            }
        }, "action_update_ingot");
        reg.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadHomeConfig();
            }
        }, "action_live_op_algorand");
    }

    @Override
    public void onNewBundle(Bundle bundle) {
        if (bundle != null) {
            int type = bundle.getInt("");
            // Only a new tab causes a scroll, and a repeat of the same tab does nothing. A
            // negative currentType blocks any change.
            if (type != currentType && currentType >= 0) {
                currentType = type;
                scrollToCurrentTab();
            }
        }
    }

    @Override
    public void onBindView(View root) {
        tab = root.findViewById(R.id.re_main_search_tab);
        viewPager = root.findViewById(R.id.re_main_search_vp);
        // Pads the container by the status-bar height so that the content starts below it.
        StatusBarUtil.fitTopPadding(getActivity(), findView(R.id.container));
        StatusBarModeHelper.applyMode(getActivity());
    }

    @Override
    public void lazyLoad() {
        TabItemModel modelFollow = new TabItemModel(getString(R.string.home_home_tab_follow), HomeFollowFragment.class.getName());
        // The recommend page's fragment class comes from homeService, so homeService must already
        // hold its injected value here.
        TabItemModel modelHome = new TabItemModel(getString(R.string.home_home_tab_re), homeService.getLiveFragment());
        // Hiding live gives two tabs (indices 0–1) instead of three (0–2), which is why
        // scrollToCurrentTab shifts the live index.
        if (AppConfig.isLiveHidden(getActivity())) {
            setupTabs(Arrays.asList(modelFollow, modelHome));
        } else {
            TabItemModel modelLive = new TabItemModel(getString(R.string.home_home_tab_live), HomeLiveFragment.class.getName());
            setupTabs(Arrays.asList(modelFollow, modelHome, modelLive));
        }
        // Runs after the tabs exist, asking the presenter to check the login state.
        loadUserData();
    }
}
