package oms.mmc.util;

import android.view.View;


/**
 * A click listener that lets one click through per interval (see SafeClickListener) and hands it
 * to onViewClick.
 */
public abstract class ClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onViewClick(v);
    }

    protected abstract void onViewClick(View v);
}
