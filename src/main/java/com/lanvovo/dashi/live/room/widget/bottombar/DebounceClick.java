package com.lanvovo.dashi.live.room.widget.bottombar;

import android.view.View;

import oms.mmc.util.SingleClickListener;

/**
 * Click listeners of the bottom bar's buttons that let repeated taps in quick succession count
 * once.
 */
public final class DebounceClick {

    private DebounceClick() {
    }

    public abstract static class DebounceClickListener extends SingleClickListener {
        @Override
        protected void onSingleClick(View view) {
            onDebouncedClick(view);
        }

        public abstract void onDebouncedClick(View v);
    }

    public abstract static class ClickListener extends DebounceClickListener {
    }
}
