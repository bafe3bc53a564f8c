package oms.mmc.listener;

import android.view.View;

/**
 * The same click listener as oms.mmc.util.SafeClickListener, under this package.
 */
public abstract class SafeClickListener extends oms.mmc.util.SafeClickListener {

    @Override
    protected abstract void onSafeClick(View v);
}
