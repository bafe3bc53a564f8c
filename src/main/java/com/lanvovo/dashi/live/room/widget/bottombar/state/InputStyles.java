package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Styles a bottom state applies to its message input (the input's container and its text view).
 */
public final class InputStyles {

    private InputStyles() {
    }

    public interface Style {
        void apply(FrameLayout container, TextView input);
    }

    /**
     * Gives the input container a fixed width in pixels; a width of 0 or less leaves it as it is.
     */
    public static class WidthStyle implements Style {
        private final int width;

        public WidthStyle(int width) {
            this.width = width;
        }

        @Override
        public void apply(FrameLayout container, TextView input) {
            if (container == null || width <= 0) {
                return;
            }
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            if (lp != null) {
                lp.width = width;
                container.setLayoutParams(lp);
            }
        }
    }
}
