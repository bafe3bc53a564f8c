package com.lanvovo.dashi.live.room.widget.danmu.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One lane item of the reward danmu: holds the reward banner that slides across the room.
 */
public class RewardDanMuView extends FrameLayout {

    public RewardDanMuView(Context context) {
        super(context);
    }

    public RewardDanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
