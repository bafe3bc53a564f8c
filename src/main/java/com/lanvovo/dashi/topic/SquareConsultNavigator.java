/*
 * Builds a tab strip whose titles come from a list of tab models, and a tap on a title switches a
 * ViewPager to that page with a scroll animation. bindViewPager installs an adapter that makes one
 * padded title per list entry and one indicator. The adapter keeps the list reference and reads it
 * when asked, so the list should stay unchanged while it is bound.
 */
package com.lanvovo.dashi.topic;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import oms.mmc.util.ClickListener;

import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.home.HomeConsultTabTitle;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
public class SquareConsultNavigator extends CommonNavigator {
    public SquareConsultNavigator(Context context) {
        super(context);
    }

    public void bindViewPager(ViewPager viewPager, final List<TabItemModel> tabItems) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                HomeConsultTabTitle tabTitle = new HomeConsultTabTitle(context,
                        com.talvavan.lingjidashi.base.R.color.base_color_333333,
                        com.talvavan.lingjidashi.base.R.color.base_color_000000);
                // The position runs from 0 to getCount()-1, and the count comes from this same
                // list, so get stays inside the list.
                tabTitle.setText(tabItems.get(position).getTitle());
                tabTitle.setOnClickListener(new ClickListener() {
                    private static void selectPage(ViewPager pager, int position) {
                        pager.setCurrentItem(position, true);
                    }

                    @Override
                    public void onViewClick(View v) {
                        // The page change is posted to the pager's message queue, so it runs after
                        // the current click has been dispatched rather than during it. The
                        // position is the value captured for this title.
                        viewPager.post(() -> selectPage(viewPager, position));
                    }
                });
                // Converts 10 dp to pixels for the screen density, for example 20 px at density
                // 2.0. The padding is applied to the left and right only.
                int padding = DensityUtils.dp2px(context, 10.0);
                tabTitle.setPadding(padding, 0, padding, 0);
                return tabTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new TabIndicatorHome(context, com.talvavan.lingjidashi.base.R.color.base_color_ffc016, 20, 4.0);
            }

            @Override
            public int getCount() {
                // A null list gives zero tabs, so no title view is requested.
                return tabItems == null ? 0 : tabItems.size();
            }
        });
    }
}
