package com.lanvovo.dashi.home.composition.navigator;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

/**
 * The tabs of the compatibility page: records and messages, the messages with their count.
 */
public class AlloyPlateOrMessageNavigator extends TabWithDotNavigator {

    public AlloyPlateOrMessageNavigator(Context context) {
        super(context);
    }
}
