package com.lanvovo.dashi.home.composition.navigator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.List;

/**
 * The tabs of the compatibility records ("我的合盘" / "与我合盘"), each with its unread mark.
 */
public class CompositionRecordNavigator extends TabWithDotNavigator {

    public CompositionRecordNavigator(Context context) {
        super(context);
    }

    public void setupWithPager(ViewPager viewPager, List<? extends TabItemModel> tabs) {
        setupWithViewPager(viewPager, tabs);
    }

    public boolean getAdjustMode() {
        return isAdjustMode();
    }
}
