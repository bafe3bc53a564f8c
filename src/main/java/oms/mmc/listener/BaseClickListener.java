package oms.mmc.listener;

import android.view.View;

import oms.mmc.util.SafeClickListener;

/**
 * A click listener that lets one click through per interval (see SafeClickListener) and hands it
 * to onViewClick.
 */
public abstract class BaseClickListener extends SafeClickListener {

    @Override
    protected void onSafeClick(View v) {
        onViewClick(v);
    }

    /**
     * Callers override one of the two names; this one hands over to onClickView.
     */
    protected void onViewClick(View v) {
        onClickView(v);
    }

    protected void onClickView(View v) {
    }
}
