package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The tab strip above a ControllerViewPager; its navigator draws the tabs.
 */
public class ControllerTab extends MagicIndicator {

    public ControllerTab(Context context) {
        super(context);
    }

    public ControllerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
