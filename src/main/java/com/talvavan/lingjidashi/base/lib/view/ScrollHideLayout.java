package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A container of the live room's overlay that can slide out of view and back.
 */
public class ScrollHideLayout extends FrameLayout {
    private boolean hidden;

    public ScrollHideLayout(Context context) {
        super(context);
    }

    public ScrollHideLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollHideLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Slides the content out to the right. */
    public void hide() {
        hidden = true;
        animate().translationX(getWidth()).setDuration(250).start();
    }

    /** Slides the content back. */
    public void show() {
        hidden = false;
        animate().translationX(0).setDuration(250).start();
    }

    public boolean isHidden() {
        return hidden;
    }
}
