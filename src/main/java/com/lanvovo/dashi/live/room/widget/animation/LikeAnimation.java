package com.lanvovo.dashi.live.room.widget.animation;

import com.lanvovo.dashi.live.R;

/**
 * The like of the user: one heart rising over the room.
 */
public class LikeAnimation extends FloatingIconAnimation {

    public LikeAnimation(AnimationLayerHelper helper) {
        super(helper);
    }

    @Override
    protected int iconRes(int index) {
        return R.drawable.live_room_heart_1;
    }
}
