package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.view.View;

import oms.mmc.util.SafeClickListener;

/**
 * A click listener of the bottom states' buttons that lets repeated taps in quick succession count
 * once.
 */
public final class SafeClick {

    private SafeClick() {
    }

    public abstract static class OnSafeClickListener extends SafeClickListener {
        @Override
        public abstract void onSafeClick(View v);
    }
}
