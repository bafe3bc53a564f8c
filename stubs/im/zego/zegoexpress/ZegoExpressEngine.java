// Stand-in for the ZEGO Express SDK (im.zego:express-audio/-video, not served by Maven), a streaming
// server client - plain stand-in: the engine takes every setting
// and call but sends and plays nothing: logging in reports the room connected (with no other users
// or streams), publishing reports the stream published, playing reports it playing, each through
// the event handler on the main thread.
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.LinkedHashSet;
import java.util.Set;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;
    private static ZegoRoomMode roomMode = ZegoRoomMode.SINGLE_ROOM;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoEventHandler eventHandler;
    private final Set<String> rooms = new LinkedHashSet<>();
    private String publishingStream;
    private ZegoAudioConfig audioConfig = new ZegoAudioConfig();
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();

    private ZegoExpressEngine(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario,
                                                 Application application, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(eventHandler);
        }
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(Runnable callback) {
        if (engine != null) {
            engine.emit(h -> h.onEngineStateUpdate(ZegoEngineState.STOP));
            engine = null;
        }
        if (callback != null) {
            callback.run();
        }
    }

    public static void setRoomMode(ZegoRoomMode mode) {
        roomMode = mode;
    }

    private interface Event {
        void send(IZegoEventHandler handler);
    }

    private void emit(final Event event) {
        final IZegoEventHandler handler = eventHandler;
        if (handler != null) {
            main.post(() -> event.send(handler));
        }
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setDebugVerbose(boolean enable, ZegoLanguage language) {
    }

    public void enableHardwareEncoder(boolean enable) {
    }

    public void enableHardwareDecoder(boolean enable) {
    }

    public void setAudioConfig(ZegoAudioConfig config) {
        this.audioConfig = config;
    }

    public ZegoAudioConfig getAudioConfig() {
        return audioConfig;
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        this.videoConfig = config;
    }

    public ZegoVideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void loginRoom(final String roomID, ZegoUser user, ZegoRoomConfig config) {
        if (roomMode == ZegoRoomMode.SINGLE_ROOM) {
            rooms.clear();
        }
        rooms.add(roomID);
        emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new org.json.JSONObject()));
        emit(h -> h.onRoomOnlineUserCountUpdate(roomID, 1));
    }

    public void logoutRoom(final String roomID) {
        if (rooms.remove(roomID)) {
            emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, new org.json.JSONObject()));
        }
    }

    public void logoutRoom() {
        for (String roomID : rooms.toArray(new String[0])) {
            logoutRoom(roomID);
        }
    }

    public void startPublishingStream(final String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        publishingStream = streamID;
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new org.json.JSONObject()));
    }

    public void stopPublishingStream() {
        final String streamID = publishingStream;
        publishingStream = null;
        if (streamID != null) {
            emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new org.json.JSONObject()));
        }
    }

    public void startPlayingStream(final String streamID) {
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new org.json.JSONObject()));
    }

    public void stopPlayingStream(final String streamID) {
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new org.json.JSONObject()));
    }

    public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback) {
        if (callback != null) {
            main.post(() -> callback.onPublisherSetStreamExtraInfoResult(0));
        }
    }

    public void muteMicrophone(boolean mute) {
    }

    public void muteSpeaker(boolean mute) {
    }

    public void setBuiltInSpeakerOn(boolean defaultToSpeaker) {
    }

    public void mutePublishStreamAudio(boolean mute) {
    }

    public void mutePlayStreamAudio(String streamID, boolean mute) {
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
    }

    public void enableCamera(boolean enable) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableHeadphoneAEC(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableAudioMixing(boolean enable) {
    }

    public void startSoundLevelMonitor() {
    }

    public void startSoundLevelMonitor(int millisecond) {
    }

    public void stopSoundLevelMonitor() {
    }

    public void enableBeautify(int featureBitmask) {
    }

    public void setBeautifyOption(ZegoBeautifyOption option) {
    }
}
