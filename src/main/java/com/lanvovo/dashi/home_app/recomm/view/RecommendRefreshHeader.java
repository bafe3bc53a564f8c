/*
 * Refresh header for the recommend list that sets its container background to the recommend colour
 * and otherwise keeps the base header's behaviour.
 */
package com.lanvovo.dashi.home_app.recomm.view;

import android.content.Context;

import com.lanvovo.dashi.home_app.R;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;

public class RecommendRefreshHeader extends LRefreshHeader {
    public RecommendRefreshHeader(Context context) {
        super(context);
        getContainer().setBackgroundColor(getResources().getColor(R.color.home_recommend_bg));

    }
}
