/*
 * Builds a MagicIndicator tab bar from a list of question categories and ties it to a ViewPager.
 * setupTabs installs an adapter that reports one tab per list entry and supplies a
 * TabIndicatorHome indicator. It also creates a title view per index that shows that entry's name.
 * Tapping a title posts a smooth page change to the pager.
 */
package com.lanvovo.dashi.answer.dialog.tab;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.dialog.model.FreeQuestionModel;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PrivateChatNavigator extends CommonNavigator {
    public PrivateChatNavigator(Context context) {
        super(context);

    }

    public void setupTabs(ViewPager viewPager, List<FreeQuestionModel.QuestionTwoBean> questions) {
        this.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of throwing.
                return questions == null ? 0 : questions.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TabIndicatorHome indicator =
                        new TabIndicatorHome(context, R.color.base_color_834d1e, 64, 3.0D);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                PrivateChatTabTitleView titleView = new PrivateChatTabTitleView(context);
                titleView.setTextSize(16.0F);
                // The list is read through the captured reference, so its order must match the
                // pager's pages; for example, index 2 shows the third entry's name.
                titleView.setText(questions.get(index).getName());
                // index is captured per title view, so each tap targets its own page.
                titleView.setOnClickListener((view) -> {
                    onTabClicked(viewPager, index, view);
                });
                return titleView;
            }

            private static void onTabClicked(ViewPager viewPager, int index, View view) {
                // post defers the page change to the pager's message queue, so it runs after the
                // current click handling returns.
                viewPager.post(() -> {
                    setPage(viewPager, index);
                });
            }

            private static void setPage(ViewPager viewPager, int index) {
                // true asks for an animated scroll to the page instead of a jump.
                viewPager.setCurrentItem(index, true);
            }
        });
    }
}
