package com.lanvovo.dashi.home.recomm.tab;

import android.content.Context;

import androidx.annotation.ColorRes;

import com.talvavan.lingjidashi.base.lib.view.tab.home.TabIndicatorHome;

/**
 * 列表分类标题下的指示条，颜色由使用者给出
 */
public class ServerListTitleIndicator extends TabIndicatorHome {

    public ServerListTitleIndicator(Context context, @ColorRes int colorRes) {
        super(context, colorRes, 20, 3.0);
    }
}
