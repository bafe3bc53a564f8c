package com.lanvovo.dashi.live.room.ui.fragment;

import android.os.Bundle;

/**
 * The teacher's services page outside a room: the same list as the room's services tab.
 */
public class RoomServerFragment extends RoomRecommendServerFragment {

    public static RoomServerFragment newInstance(Bundle bundle) {
        RoomServerFragment fragment = new RoomServerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
