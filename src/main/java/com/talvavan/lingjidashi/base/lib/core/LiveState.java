package com.talvavan.lingjidashi.base.lib.core;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;

/**
 * Where the user is as far as lives go: in a live room (the screen on top is a live room) or
 * elsewhere (for example a PK page opened from outside the room).
 */
public class LiveState {

    private static final String[] LIVE_ROOM_SCREENS = {
            "com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity",
            "com.melterio.livesdk.activity.UserLiveMainActivity",
            "com.melterio.livesdk.activity.TeacherLiveMainActivity",
            "com.melterio.livesdk.activity.LiveMainActivity"
    };

    private static final LiveState INSTANCE = new LiveState();

    public static LiveState getInstance() {
        return INSTANCE;
    }

    public boolean isLiveRoom() {
        Activity activity = ActivityProvider.getInstance().getCurrentActivity();
        if (activity == null) {
            return false;
        }
        String name = activity.getClass().getName();
        for (String screen : LIVE_ROOM_SCREENS) {
            if (screen.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
