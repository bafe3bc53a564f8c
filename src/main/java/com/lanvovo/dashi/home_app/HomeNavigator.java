/*
 * Builds the home screen's tab bar on top of a CommonNavigator. initTabs installs an adapter that
 * draws one title view per TabItemModel and one shared indicator. Tapping a title moves the given
 * ViewPager to that page.
 */
package com.lanvovo.dashi.home_app;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.lib.listener.OnSafeClickListener;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabTitleViewHome;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeNavigator extends CommonNavigator {
    public HomeNavigator(Context context) {
        super(context);
    }

    /**
     * Must be called after construction with the pager and the tab list. The adapter captures the
     * list reference, so it counts and reads whatever that list holds each time it is asked.
     */
    public void initTabs(ViewPager viewPager, final List<TabItemModel> tabs) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list is treated as zero tabs instead of failing here.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator colour comes from the base module's resources, and 20 and 4.0 are
                // passed straight to TabIndicatorHome.
                return new TabIndicatorHome(context, com.talvavan.lingjidashi.base.R.color.base_tab_indicator_lemon, 20,
                        4.0);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // The same black colour resource is passed for both colour arguments.
                final TabTitleViewHome tabTitleView = new TabTitleViewHome(context,
                        com.talvavan.lingjidashi.base.R.color.base_text_color_black,
                        com.talvavan.lingjidashi.base.R.color.base_text_color_black);
                tabTitleView.setText(tabs.get(position).getTitle());
                tabTitleView.setOnClickListener(new OnSafeClickListener() {

                    @Override
                    public void onSafeClick(View view) {
                        // The page change is posted to the pager's message queue instead of
                        // running inside the click callback, and setCurrentItem with true animates
                        // the scroll to the tapped position.
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                viewPager.setCurrentItem(position, true);
                            }
                        });
                    }
                });

                return tabTitleView;
            }
        });
    }

}
