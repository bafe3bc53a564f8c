package com.lanvovo.dashi.live.room.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the animation video of a big gift (the koi block). No video is played here; the block shows
 * its still layout.
 */
public class AnimVideoView extends FrameLayout {

    public AnimVideoView(Context context) {
        super(context);
    }

    public AnimVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
