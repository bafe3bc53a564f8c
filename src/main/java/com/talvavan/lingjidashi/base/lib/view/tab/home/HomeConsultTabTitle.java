package com.talvavan.lingjidashi.base.lib.view.tab.home;

import android.content.Context;

import androidx.annotation.ColorRes;

/**
 * The tab title of the consult pages; a smaller TabTitleViewHome.
 */
public class HomeConsultTabTitle extends TabTitleViewHome {

    public HomeConsultTabTitle(Context context, @ColorRes int normalColorRes, @ColorRes int selectedColorRes) {
        super(context, normalColorRes, selectedColorRes);
        normalSize = 14;
        selectedSize = 16;
        onDeselected(0, 0);
    }
}
