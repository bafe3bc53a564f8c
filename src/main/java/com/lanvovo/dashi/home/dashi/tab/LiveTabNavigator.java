/*
 * Turns a list of live-stream type models into a row of clickable tab titles with one shared
 * indicator, built on the MagicIndicator common navigator. The caller hands over the list and a
 * click callback through setData. The navigator then asks the installed adapter for a count, an
 * indicator and one title view per position. Tapping a title sends that title's position back
 * through the callback.
 */
package com.lanvovo.dashi.home.dashi.tab;


import android.content.Context;
import android.graphics.Color;


import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.recomm.tab.ServerListTitleIndicator;
import com.lanvovo.dashi.home.recomm.tab.ServerListTitleTitleView;
import com.lanvovo.dashi.service.live.LiveTypeModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ResultCallback;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LiveTabNavigator extends CommonNavigator {

    public LiveTabNavigator(Context context) {
        super(context);
    }

    /**
     * Each call installs a new adapter, replacing any earlier one. The adapter keeps a reference
     * to items and reads it on demand, so items must be non-null. listener may be null, in which
     * case taps are simply ignored.
     */
    public void setData(List<LiveTypeModel> items, ResultCallback<Integer> listener) {
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A new indicator is built on each request, given the color resource id itself
                // rather than a resolved color value.
                ServerListTitleIndicator indicator = new ServerListTitleIndicator(context, R.color.base_color_dba866);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ServerListTitleTitleView titleView = new ServerListTitleTitleView(context);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(18);
                // The title at a position shows that item's name, e.g. index 2 shows
                // items.get(2).getName().
                titleView.setText(items.get(index).getName());
                // Reports the clicked tab's position to the listener
                titleView.setOnClickListener(v -> {
                    // index is captured separately for each title view, so every tab reports its
                    // own position, not the last one built.
                    if (listener != null) {
                        listener.onResult(index);
                    }
                });
                return titleView;
            }

        });
    }
}
