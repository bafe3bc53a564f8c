/*
 * Hosts a top bar with a search bar above a three-page tab pager for the recommend, follow and
 * topic lists. initData creates the SearchClient, onBindView finds the views and wires search-bar
 * clicks to the recommend service, and initAdapter builds the tabs and pager. initTabs reads
 * mTopicService with no null check and setupTabs uses the viewPager found in initViews, so
 * injection and onBindView must both happen before initAdapter. Both services come from the
 * ARouter injector rather than being created here.
 */
package com.lanvovo.dashi.recommend;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.recommend.recomm.RecommFragment;
import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.CommonSearchBar;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.Navigator;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class RecommendFragment extends BaseVpLazyFragment implements
        SearchClient.ISearchUI {

    /**
     * The field stays package-visible because the generated injector assigns it directly, using
     * this same path.
     */
    @Autowired(name = "/recoms/main")
    RecommendService mRecommendService;

    @Autowired(name = "/topics/main")
    TopicService mTopicService;

    //基础控件
    private ControllerViewPager viewPager;
    private BaseFragmentAdapter pagerAdapter;
    private TopBar topBar;
    private CommonSearchBar searchBar;


    private ControllerTab tab;

    //搜索逻辑
    private SearchClient searchClient;


    @Override
    public void initData() {
        super.initData();
        // The SearchClient gets this fragment as its ISearchUI callback.
        searchClient = new SearchClient(getActivity());
        searchClient.setSearchUI(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_main_layout;
    }

    @Override
    public void onBindView(View rootView) {
        initViews(rootView);
    }


    //绑定ui
    private void initViews(View rootView) {
        topBar = rootView.findViewById(R.id.top_bar);
        tab = rootView.findViewById(R.id.re_main_search_tab);
        viewPager = rootView.findViewById(R.id.re_main_search_vp);

        // The search bar is built in code and placed in the top bar's center slot rather than
        // inflated from the layout.
        searchBar = new CommonSearchBar(getContext());

        RxUtil.clicks(searchBar)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Clicks are dropped while the recommend service is null, so openSearch
                        // below is never called on a missing service.
                        return mRecommendService != null;
                    }
                })
                .compose(RxLifecycleUtil.<Object>bindUntilDestroy(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The analytics event is logged first, then the search screen is opened.
                        onEvent("V100_topic_recommend_search_click");
                        mRecommendService.openSearch();
                    }
                });
        topBar.setCenterView(searchBar);
    }


    @Override
    public void initAdapter() {
        initTabs();
    }

    private void initTabs() {
        // List order is the pager position order: position 0 is the local RecommFragment, and
        // positions 1 and 2 take their fragment class names from the topic service.
        List<TabItemModel> tabs = Arrays.asList(
                new TabItemModel(getString(R.string.recommend_tab_re), RecommFragment.class.getName()),
                new TabItemModel(getString(R.string.recommend_tab_follow), mTopicService.getFollowFragmentName()),
                new TabItemModel(getString(R.string.recommend_tab_topic), mTopicService.getTopicFragmentName())
        );
        setupTabs(tabs);
    }

    private void setupTabs(final List<TabItemModel> tabs) {
        this.pagerAdapter = new BaseFragmentAdapter(this.getChildFragmentManager(), getActivity());
        for (int i = 0; i < tabs.size(); i++) {
            // Each page's tag comes from the pager id and its index, so each position gets a
            // distinct tag.
            String tag = BaseFragmentAdapter.makeFragmentName(this.viewPager.getId(), i);
            TabItemModel tabItemModel = tabs.get(i);
            Bundle args = new Bundle();
            // The whole TabItemModel goes into the child's arguments under "ext_data".
            args.putParcelable("ext_data", tabItemModel);
            pagerAdapter.addFragment(tag, tabItemModel.getClassName(), args, tabItemModel.getTitle());
        }
        // The offscreen limit equals the page count, which is 3 here, so once pages are created
        // none is destroyed when swiped away.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(this.pagerAdapter);

        Navigator navigator = new Navigator(getActivity());
        navigator.setTabItems(viewPager, tabs);
        navigator.setAdjustMode(true);
        this.tab.setNavigator(navigator);
        // Links the tab indicator to the pager so scrolling and selection stay in step.
        ViewPagerHelper.bind(this.tab, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position indexes the same tabs list the adapter was filled from, so both agree
                // on which tab is shown.
                TabItemModel tabItemModel = tabs.get(position);
                // The topic tab is matched by class name rather than a fixed index, so the event
                // still fires if the tab order changes.
                if (tabItemModel.getClassName().equals(mTopicService.getTopicFragmentName())) {
                    onEvent("V100_topic_topic_click");
                }
            }
        });
    }
}
