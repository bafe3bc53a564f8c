package com.lanvovo.dashi.livestream;

import android.content.Context;

import com.lanvovo.dashi.livestream.decorate.AudioRoomEngineStandardDecorator;
import com.lanvovo.dashi.livestream.decorate.AudioRoomEngineDecorator;
import com.lanvovo.dashi.livestream.engine.impl.AudioRoomEngine;
import com.lanvovo.dashi.livestream.options.LiveStreamOptions;
import com.lanvovo.dashi.livestream.options.ZegoAudioInitOptions;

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

    /**
     * An audio room on an engine, driven through a decorator chain (screen kept on, proximity
     * sensor, headset plugging). Without a decorator of its own the standard one is used.
     */
    public static class RoomSession implements AudioRoom {

        private final AudioRoomEngineDecorator engine;

        public RoomSession(AudioRoomEngine engine, AudioRoomEngineDecorator decorator) {
            this.engine = decorator != null ? decorator : new AudioRoomEngineStandardDecorator();
            this.engine.subscribe(engine);
        }

        public AudioRoomEngine getEngine() {
            return engine;
        }

        @Override
        public void initRoom(Context context, LiveStreamOptions options) {
            engine.init(context, new ZegoAudioInitOptions(options.getAppId(), options.getAppSign(), false));
            engine.updateUserInfo(LiveEngine.getInstance().getRoomId(), options.getUserId(), options.getUserName());
        }

        @Override
        public void create(Context context) {
            engine.attach(context);
            engine.start(context);
        }

        @Override
        public void destroy() {
            engine.release();
            engine.detach();
        }

        @Override
        public void abandon() {
            engine.logoutRoom();
        }
    }
}
