package com.lanvovo.dashi.home;

import android.content.Context;

import com.lanvovo.dashi.home_app.HomeNavigator;

/**
 * The tab titles of the home feed's consult block, drawn as the home tab's titles.
 */
public class HomeConsultNavigator extends HomeNavigator {

    public HomeConsultNavigator(Context context) {
        super(context);
    }
}
