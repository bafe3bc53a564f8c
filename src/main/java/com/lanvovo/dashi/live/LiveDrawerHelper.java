package com.lanvovo.dashi.live;

import android.app.Activity;

import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;

/**
 * The live room's tool box drawer, as seen from outside the room's components.
 */
public final class LiveDrawerHelper {

    private LiveDrawerHelper() {
    }

    /**
     * Closes the tool box drawer of the activity on top, when it is open.
     */
    public static void closeDrawer() {
        Activity activity = ActivityProvider.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        RoomToolBoxDrawer drawer = activity.findViewById(R.id.tool_box_drawer);
        if (drawer != null && drawer.isOpened()) {
            drawer.close();
        }
    }
}
