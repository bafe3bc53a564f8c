package com.lanvovo.dashi.livestream;

import android.content.Context;

import com.lanvovo.dashi.livestream.options.LiveStreamOptions;

/**
 * The audio room the live engine holds, as the room's screens drive it.
 */
public class RoomManager {

    /**
     * An audio room: set up with the stream options, created and destroyed with the screen that
     * shows it, and abandoned when the user leaves for good.
     */
    public interface AudioRoom {

        void initRoom(Context context, LiveStreamOptions options);

        void create(Context context);

        void destroy();

        void abandon();
    }
}
