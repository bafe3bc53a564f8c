package oms.mmc.listener;

import android.view.View;

import oms.mmc.util.SafeClickListener;

/**
 * A click listener that lets one click through per interval (see SafeClickListener) and hands it
 * to onNoDoubleClick.
 */
public abstract class OnNoDoubleClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
