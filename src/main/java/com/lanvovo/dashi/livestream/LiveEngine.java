/*
 * Process-wide singleton that holds live-stream session values (session, room, user and publish
 * stream ids, and an enabled flag) and builds the audio room. createEngine wraps a Zego-based
 * engine in a RoomManager.RoomSession and initializes it with options that use the current user's
 * id. getRoom creates the room on first use if init was never called, and getEngine reaches the
 * engine through that session.
 */
package com.lanvovo.dashi.livestream;

import android.content.Context;

import com.lanvovo.dashi.livestream.engine.impl.AudioRoomEngine;
import com.lanvovo.dashi.livestream.engine.impl.AudioRoomEngineImplByZego;
import com.lanvovo.dashi.livestream.options.LiveStreamOptions;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;

import im.zego.zegoexpress.ZegoExpressEngine;

public class LiveEngine {
    private String sessionId;
    private String roomId;
    private String userId;
    private String publishStreamId;
    private boolean enabled;
    private RoomManager.AudioRoom room;
    private ZegoExpressEngine engine;

    public LiveEngine setEngine(ZegoExpressEngine engine) {
        this.engine = engine;
        return this;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void init(Context context) {
        // Passes the application context rather than the caller's context. Each call rebuilds the
        // room and replaces any previous one.
        createEngine(context.getApplicationContext());
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPublishStreamId() {
        return publishStreamId;
    }

    public void setPublishStreamId(String publishStreamId) {
        this.publishStreamId = publishStreamId;
    }

    private void createEngine(Context context) {
        AudioRoomEngineImplByZego manager = new AudioRoomEngineImplByZego();
        room = new RoomManager.RoomSession(manager, null);
        // The current user's id is used as both the user name and the user id.
        LiveStreamOptions options = LiveStreamOptions.newBuilder().userName(UserCenter.getInstance().getUserId())
                .appId(0L)
                .appSign("YOUR_ZEGO_APP_SIGN")
                .userId(UserCenter.getInstance().getUserId())
                .build();
        room.initRoom(context, options);
    }


    public RoomManager.AudioRoom getRoom() {
        if (room == null) {
            // Fallback when init was not called: the room is built with the provider's context on
            // first access.
            createEngine(ContextProvider.getInstance().getContext());
        }
        return room;
    }


    /**
     * The engine behind the room (its decorator chain), for publishing and mic/camera control.
     */
    public AudioRoomEngine getEngine() {
        // The cast holds because room is only ever assigned a RoomSession in createEngine; calling
        // this also creates the room if needed.
        return ((RoomManager.RoomSession) getRoom()).getEngine();
    }

    private static final class Holder {
        private static final LiveEngine INSTANCE = new LiveEngine();
    }

    public static LiveEngine getInstance() {
        return Holder.INSTANCE;
    }
}
