package oms.mmc.listener;

import android.view.View;

import oms.mmc.util.SafeClickListener;

/**
 * A click listener that lets one click through per interval (see SafeClickListener) and hands it
 * to onSingleClick.
 */
public abstract class OnSingleClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);
}
