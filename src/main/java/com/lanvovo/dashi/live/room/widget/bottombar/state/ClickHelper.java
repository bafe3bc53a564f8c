package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.view.View;

import oms.mmc.util.SingleClickListener;

/**
 * Click listeners of the video bottom state's items and bar buttons: repeated taps in quick
 * succession count once.
 */
public final class ClickHelper {

    private ClickHelper() {
    }

    public abstract static class ViewClickListener extends SingleClickListener {
        @Override
        protected void onSingleClick(View view) {
            onViewClick(view);
        }

        public abstract void onViewClick(View v);
    }

    public abstract static class BarClickListener extends ViewClickListener {
    }
}
