package oms.mmc.listener;

import android.view.View;

import oms.mmc.util.SafeClickListener;

/**
 * A click listener that lets one click through per interval (see SafeClickListener) and hands it
 * to onDelayClick.
 */
public abstract class DelayClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onDelayClick(v);
    }

    protected abstract void onDelayClick(View v);
}
