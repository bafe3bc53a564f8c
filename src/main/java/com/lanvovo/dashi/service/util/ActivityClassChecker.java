/*
 * Tells whether a given class name, or the activity ActivityProvider reports as current, is the
 * call screen or the audio live room, by exact string match on fully qualified class names.
 */
package com.lanvovo.dashi.service.util;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;

public class ActivityClassChecker {

    /**
     * These fields are public and non-final, so any code can reassign the names and change what
     * every check below matches.
     */
    public static String callActivityName = "com.lanvovo.dashi.call.CallActivity";
    public static String audioLiveRoomActivityName = "com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity";//语聊页面

    public static boolean isCallActivity(String name) {
        // Calling equals on the field rather than on the argument makes a null name return false
        // instead of throwing.
        if (callActivityName.equals(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isCallActivityTop() {
        Activity activity = ActivityProvider.getInstance().getCurrentActivity();
        // getName gives the runtime class, so a subclass of the call activity does not count as on
        // top; a null current activity answers false.
        if(activity != null && activity.getClass().getName().equals(callActivityName)) {
            return true;
        }
        return false;
    }

    public static boolean isAudioLiveRoomActivity(String name) {
        if (audioLiveRoomActivityName.equals(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAudioLiveRoomActivityTop() {
        Activity activity = ActivityProvider.getInstance().getCurrentActivity();
        if(activity != null && activity.getClass().getName().equals(audioLiveRoomActivityName)) {
            return true;
        }
        return false;
    }
}
