/*
 * Implements LoadingView by forwarding each call to a WaitLoadingController built from the given
 * activity and lifecycle owner.
 */
package com.lanvovo.dashi.reward.loading;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;

public class LoadingViewImpl implements LoadingView {

    private final WaitLoadingController controller;

    public LoadingViewImpl(Activity activity, LifecycleOwner viewLifecycleOwner) {
        controller = new WaitLoadingController(activity, viewLifecycleOwner);
        // Defaults: outside touches do not cancel, cancelable stays true until setCancelable
        // changes it, and auto-dismiss is on.
        controller.setCanceledOnTouchOutside(false);
        controller.setAutoDismiss(true);
        controller.setCancelable(true);
    }

    @Override
    public void show() {
        controller.show();
    }

    @Override
    public void hide() {
        controller.dismiss();
    }

    @Override
    public void setCancelable(boolean cancel) {
        controller.setCancelable(cancel);
    }
}
