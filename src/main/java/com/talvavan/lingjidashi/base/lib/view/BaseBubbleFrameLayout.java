package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The frame of a chat bubble in the live room's message list.
 */
public class BaseBubbleFrameLayout extends FrameLayout {

    public BaseBubbleFrameLayout(Context context) {
        super(context);
    }

    public BaseBubbleFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBubbleFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
