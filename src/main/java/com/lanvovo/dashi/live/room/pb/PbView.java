package com.lanvovo.dashi.live.room.pb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The floating chart (pai pan) panel of the room; its content is laid out by PbLayoutUtils.
 */
public class PbView extends FrameLayout {

    public PbView(Context context) {
        super(context);
    }

    public PbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
