package oms.mmc.util;

import android.view.View;


/**
 * A click listener that lets one click through per interval (see SafeClickListener) and hands it
 * to onViewClick.
 */
public abstract class ViewClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onViewClick(v);
    }

    /**
     * Callers override one of the two names; this one hands over to onSingleClick.
     */
    protected void onViewClick(View v) {
        onSingleClick(v);
    }

    protected void onSingleClick(View v) {
    }
}
