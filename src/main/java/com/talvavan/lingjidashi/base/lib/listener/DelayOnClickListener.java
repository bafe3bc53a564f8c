/*
 * Click listener that drops any click arriving within 300 ms after the previous handled click
 * finished. Subclasses put their work in onDelayClick.
 */
package com.talvavan.lingjidashi.base.lib.listener;

import android.view.View;

public abstract class DelayOnClickListener implements View.OnClickListener {

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 300L) {
            return;
        }

        onDelayClick(v);

        // Stamped after onDelayClick returns, so the 300 ms window counts from the end of the
        // handler. For example, if handling ends at 1000, a click at 1250 is dropped and a click
        // at 1300 passes.
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * 点击事件
     *
     * @param v 点击的控件
     */
    public abstract void onDelayClick(View v);
}
