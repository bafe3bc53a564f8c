package oms.mmc.widget;

import android.view.View;

import oms.mmc.util.SafeClickListener;

/**
 * A click listener that lets one click through per interval (see SafeClickListener) and hands it
 * to onDebouncedClick.
 */
public abstract class DebouncedClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onDebouncedClick(v);
    }

    protected abstract void onDebouncedClick(View v);
}
