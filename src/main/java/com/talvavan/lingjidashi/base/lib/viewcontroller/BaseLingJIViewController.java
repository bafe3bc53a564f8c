/*
 * Adapts ViewController to LayoutCallback. The layout id comes from getLayoutId, onCreate runs
 * Router.inject and then init, and onViewCreated calls onBindView before onViewReady.
 */
package com.talvavan.lingjidashi.base.lib.viewcontroller;

import android.os.Bundle;
import android.view.View;

import com.talvavan.lingjidashi.base.lib.base.fragment.LayoutCallback;
import com.talvavan.lingjidashi.base.lib.router.Router;

/**
 * 提供快速开发ViewController
 */
public abstract class BaseLingJIViewController extends ViewController implements LayoutCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run first, because ViewController.onCreate sets the flag that dispatchCreate
        // checks and it throws without it.
        super.onCreate(savedInstanceState);
        Router.inject(this);
        init();
    }

    public void init() {
    }

    @Override
    public int getLayoutIdAbstract() {
        return getLayoutId();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView(view);
        onViewReady();
    }

}
