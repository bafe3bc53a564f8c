package oms.mmc.util;

import android.view.View;


/**
 * A click listener that lets one click through per interval (see SafeClickListener) and hands it
 * to onNoDoubleClick.
 */
public abstract class NoDoubleClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
