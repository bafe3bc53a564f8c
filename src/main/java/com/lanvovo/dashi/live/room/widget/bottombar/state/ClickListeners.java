package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.view.View;

import oms.mmc.util.SingleClickListener;

/**
 * The click listeners of the bottom states' input and buttons: repeated taps in quick succession
 * count once.
 */
public final class ClickListeners {

    private ClickListeners() {
    }

    public abstract static class InputClickListener extends SingleClickListener {
        @Override
        protected void onSingleClick(View view) {
            onInputClick(view);
        }

        public abstract void onInputClick(View view);
    }

    public abstract static class ButtonClickListener extends SingleClickListener {
        @Override
        protected void onSingleClick(View view) {
            onButtonClick(view);
        }

        public abstract void onButtonClick(View view);
    }
}
