package com.lanvovo.dashi.live.room.widget.animation;

import com.lanvovo.dashi.live.R;

/**
 * Hearts rising over the room, taking the three heart images in turn.
 */
public class HeartAnimation extends FloatingIconAnimation {

    private static final int[] HEARTS = {R.drawable.live_room_heart_1, R.drawable.live_room_heart_2, R.drawable.live_room_heart_3};

    public HeartAnimation(AnimationLayerHelper helper) {
        super(helper);
    }

    @Override
    protected int iconRes(int index) {
        return HEARTS[index % HEARTS.length];
    }
}
