package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.view.View;

/**
 * A piece of UI built from a layout: the layout to inflate, then binding its views, then the
 * moment everything is in place.
 */
public interface LayoutCallback {

    int getLayoutId();

    void onBindView(View view);

    void onViewReady();
}
