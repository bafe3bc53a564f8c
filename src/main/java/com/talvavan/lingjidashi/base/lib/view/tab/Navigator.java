package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabTitleViewHome;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one title per tab item with a bar under the selected one; tapping a title turns the
 * pager to its page. Give it to a ControllerTab and bind the tab to the pager.
 */
public class Navigator extends CommonNavigator {
    protected final List<TabItemModel> tabs = new ArrayList<>();
    protected ViewPager viewPager;

    public Navigator(Context context) {
        super(context);
    }

    public void setupWithViewPager(ViewPager viewPager, List<? extends TabItemModel> tabs) {
        this.viewPager = viewPager;
        this.tabs.clear();
        if (tabs != null) {
            this.tabs.addAll(tabs);
        }
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return Navigator.this.tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                IPagerTitleView titleView = createTitleView(context, index, Navigator.this.tabs.get(index));
                if (titleView instanceof View) {
                    ((View) titleView).setOnClickListener(v -> {
                        if (Navigator.this.viewPager != null) {
                            Navigator.this.viewPager.setCurrentItem(index, true);
                        }
                    });
                }
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
    }

    public void setTabItems(ViewPager viewPager, List<? extends TabItemModel> tabs) {
        setupWithViewPager(viewPager, tabs);
    }

    public void bindTabs(ViewPager viewPager, List<? extends TabItemModel> tabs) {
        setupWithViewPager(viewPager, tabs);
    }

    public void bindViewPager(ViewPager viewPager, List<? extends TabItemModel> tabs) {
        setupWithViewPager(viewPager, tabs);
    }

    public void setItems(ViewPager viewPager, List<? extends TabItemModel> tabs) {
        setupWithViewPager(viewPager, tabs);
    }

    protected IPagerTitleView createTitleView(Context context, int index, TabItemModel item) {
        TabTitleViewHome titleView = new TabTitleViewHome(context, R.color.base_ui_text_hint, R.color.base_ui_text_main);
        titleView.setText(item.getTitle());
        return titleView;
    }

    protected IPagerIndicator createIndicator(Context context) {
        return new TabIndicatorHome(context, R.color.base_ui_accent, 20, 3.0);
    }
}
